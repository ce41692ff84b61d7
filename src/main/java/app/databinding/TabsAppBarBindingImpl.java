/*
 * Looks up the tabs, app bar and pager of a tabbed screen through mapBindings, passes them to
 * TabsAppBarBinding and registers the binding on its root view. With nothing to bind,
 * executeBindings only resets the flag that the constructor sets to request a first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.R;

public final class TabsAppBarBindingImpl extends TabsAppBarBinding  {

    public static final SparseIntArray VIEW_IDS;

    static {
        // app_bar is slot 1, tabs slot 2 and pager_454 slot 3; slot 0 is the ConstraintLayout
        // root.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.app_bar, 1);
        VIEW_IDS.put(R.id.tabs, 2);
        VIEW_IDS.put(R.id.pager_454, 3);
    }

    public long dirtyFlags = -1L;

    public TabsAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: the root and the three mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, VIEW_IDS));
    }

    private TabsAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (TabLayout) bindings[2],
                (ViewAppBar) bindings[1],
                (ViewPager2) bindings[3]);

        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // True from construction until the first executeBindings clears the flag.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(java.lang.Object variable) {
        // Returns true for any argument and keeps nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
