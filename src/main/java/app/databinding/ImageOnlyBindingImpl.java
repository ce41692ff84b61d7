/*
 * Binds a layout whose root is the ImageView itself. mapBindings fills a single slot with no id
 * table, and the constructor clears the view's tag, registers on the root and requests one bind.
 * executeBindings only clears the dirty bits, since there are no variables to apply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import fr.almefen.app.R;

public final class ImageOnlyBindingImpl extends ImageOnlyBinding {
            public long dirtyFlags = -1;
            public ImageOnlyBindingImpl(DataBindingComponent bindingComponent, View root) {
                this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null));
            }
            private ImageOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root
                        , (ImageView) bindings[0]
                        );
                this.imageView.setTag(null);
                // marks the root view as owned by this binding
                root.setTag(R.id.dataBinding, this);
                synchronized(this) {
                        dirtyFlags = 0x1L;
                }
                requestRebind();
            }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any argument without storing it, unlike the bindings that have a loading
     * flag.
     */
    @Override
    public final boolean m(Object variable) {
        return true;
    }

    /**
     * Clearing the bits under the lock makes hasPendingBindings return false after the first pass.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
