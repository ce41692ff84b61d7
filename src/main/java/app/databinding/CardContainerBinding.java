/*
 * Binds a layout whose root is a ConstraintLayout and which has one more view looked up by id, on
 * top of SimpleContainerBinding. It has no variables. The constructor marks one dirty bit and
 * schedules a rebind. executeBindings only clears that bit, so hasPendingBindings turns false
 * after the first pass and nothing here sets it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import fr.almefen.app.R;

public final class CardContainerBinding extends SimpleContainerBinding {
    /**
     * Maps R.id.card_17b to slot 1 of the array mapBindings returns; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        CardContainerBinding.sViewsWithIds.put(R.id.card_17b, 1);
    }

    public long mDirtyFlags = -1L;

    public CardContainerBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root,
                (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 2,
                        CardContainerBinding.sViewsWithIds)[0]);
        // Clears the binding tag left on the root layout once mapping is done.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any argument.
     */
    @Override
    public final boolean m(final Object object) {
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
