/*
 * Binds a layout whose root ConstraintLayout holds one TextView to TextContainerBaseBinding, from
 * a two-slot mapBindings array. With no variables, the first executeBindings clears the
 * constructor's single dirty bit and nothing here sets it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import fr.almefen.app.R;

public final class TextRowBinding extends TextContainerBaseBinding {
    /**
     * Maps R.id.text_3db to slot 1, which becomes label; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        TextRowBinding.sViewsWithIds.put(R.id.text_3db, 1);
    }

    public long mDirtyFlags = -1L;

    public TextRowBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, TextRowBinding.sViewsWithIds));
    }

    private TextRowBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // Clears the root's binding tag once mapping is done.
        this.container.setTag(null);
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
            // True only between construction and the first pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(final Object object) {
        // Returns true for any argument.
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
