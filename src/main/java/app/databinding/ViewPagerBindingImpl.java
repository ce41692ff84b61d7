/*
 * Binding with no bound expressions around a single ViewPager2. It maps one slot, passes the pager
 * to its base, clears the pager's tag, tags the view with itself and schedules a bind that only
 * clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import fr.almefen.app.R;

public final class ViewPagerBindingImpl extends PagerBinding {

    public long dirtyFlags = -1L;

    public ViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // With a null id map only tagged views are collected, so slot 0 must hold the pager or the
        // cast fails.
        super(bindingComponent, view, (ViewPager2) ViewDataBinding.mapBindings(bindingComponent, view, 1, null)[0]);
        pager.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        return false;
    }

    @Override
    public final boolean m(final Object variable) {
        // Returns true whatever the argument is.
        return true;
    }
}
