/*
 * Concrete binding for a profile card with no binding expressions. It maps the card's views, hands
 * them to the base in its argument order and requests one initial bind. After that bind,
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import fr.almefen.app.R;

public final class ProfileSummaryBinding extends BaseProfileCardBinding {

    /**
     * Slot 0 is the card root, and slots 1 to 5 come from these ids.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(R.id.image_238, 1);
        viewIds.put(R.id.image_229, 2);
        viewIds.put(R.id.view_261, 3);
        viewIds.put(R.id.subtitle_text_3f6, 4);
        viewIds.put(R.id.title_text_3f3, 5);
    }

    public ProfileSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, viewIds));
    }

    private ProfileSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes icon and slot 1 becomes badge. Slot 5 becomes the title and slot 4 the
        // subtitle, so the argument order is not the slot order.
        super(bindingComponent, root, (CardView) bindings[0], (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.card.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The initial bit here is 0x2 rather than 0x1. Any nonzero value keeps
            // hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(Object variable) {
        // Returns false for every argument and ignores it.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
