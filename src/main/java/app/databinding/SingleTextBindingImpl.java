/*
 * Binds a layout made of one TextView: mapBindings returns a one-slot array whose slot 0 is the
 * root text view, which is passed to SingleTextBinding. No variables exist, so a rebind only
 * clears the initial dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import fr.almefen.app.R;

public final class SingleTextBindingImpl extends SingleTextBinding  {

    public long dirtyFlags = -1L;

    public SingleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view,
                (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null)[0]);

        text.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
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
    public final boolean m(java.lang.Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
