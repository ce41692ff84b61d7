/*
 * Binds a content layout with no expressions. The constructor maps the view tree into four slots,
 * hands the root and two text views to the base, registers itself on the view and requests one
 * bind. executeBindings then only clears the dirty flag that hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import fr.almefen.app.R;

public final class ContentBindingImpl extends ContentBindingBase {

    /**
     * Maps view ids to binding slots. Slot 0 is not listed, so mapBindings fills it from the
     * view's binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inner_layout, 1);
        sViewsWithIds.put(R.id.label_text, 2);
        sViewsWithIds.put(R.id.title_text_40f, 3);
    }

    public long dirtyFlags = -1L;

    public ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sViewsWithIds));
    }

    // The views are looked up once and handed over here.
    private ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        LinearLayout innerLayout = (LinearLayout) bindings[1];
        // Clears the binding tag that mapBindings used to place this layout in slot 0.
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks one pending bind, so hasPendingBindings returns true until executeBindings
            // resets the flag.
            dirtyFlags = 1L;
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
        // Returns true whatever the argument is.
        return true;
    }
}
