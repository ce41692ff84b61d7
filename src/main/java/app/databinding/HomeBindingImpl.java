/*
 * Concrete binding with no bound expressions. The constructor maps nineteen view slots, passes
 * fifteen of them to the base, clears the tag on slot 0, tags the view with itself and schedules
 * one bind. executeBindings only resets the dirty flags, so after that first bind
 * hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fr.almefen.app.customviews.ScrollViewWithMaxHeight;
import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.customviews.ViewAvatarUser;
import fr.almefen.app.R;

public final class HomeBindingImpl extends HomeBindingBase {

    /**
     * Ids map to slots 1 to 18. Slot 0 is not listed and comes from the view's binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout_132, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.second_card_183, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.image_234, 5);
        sViewsWithIds.put(R.id.text_42e, 6);
        sViewsWithIds.put(R.id.value_text_404, 7);
        sViewsWithIds.put(R.id.status_text, 8);
        sViewsWithIds.put(R.id.second_card_17e, 9);
        sViewsWithIds.put(R.id.detail_text_416, 10);
        sViewsWithIds.put(R.id.card_17b, 11);
        sViewsWithIds.put(R.id.root_layout, 12);
        sViewsWithIds.put(R.id.avatar_449, 13);
        sViewsWithIds.put(R.id.label_text, 14);
        sViewsWithIds.put(R.id.subtitle_text_3e5, 15);
        sViewsWithIds.put(R.id.first_card_17f, 16);
        sViewsWithIds.put(R.id.image_236, 17);
        sViewsWithIds.put(R.id.note_text, 18);
    }

    /**
     * Starts with every bit set, but the constructor replaces it with 2 before requesting a
     * rebind.
     */
    public long dirtyFlags = -1L;

    public HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sViewsWithIds));
    }

    // The views are looked up once and handed over here.
    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot numbers do not follow field order: contentLayout gets slot 0, rootLayout 12,
        // firstCard 11, secondCard 9 and imageView 5.
        super(bindingComponent, view, (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[12],
                (CardView) bindings[11],
                (CardView) bindings[9],
                (ImageView) bindings[5],
                (ScrollViewWithMaxHeight) bindings[2],
                (TextView) bindings[15],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[14],
                (TextView) bindings[10],
                (TextView) bindings[18],
                (TextView) bindings[6],
                (ViewAppBar) bindings[4],
                (ViewAvatarUser) bindings[13]);
        // These locals share names with base fields but hold other slots (1, 16, 3 and 17). The
        // fields keep the views passed to super.
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        CardView firstCard = (CardView) bindings[16];
        CardView secondCard = (CardView) bindings[3];
        ImageView imageView = (ImageView) bindings[17];
        // Uses the field, which holds slot 0, and clears the binding tag that mapBindings read to
        // place it.
        this.contentLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A non-zero value makes hasPendingBindings report true until executeBindings resets
            // it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }

    @Override
    public final boolean m(final Object variable) {
        return false;
    }
}
