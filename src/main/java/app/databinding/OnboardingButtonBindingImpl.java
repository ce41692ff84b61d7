/*
 * Builds an AppBarButtonBinding for a layout with an app bar and one button: mapBindings fills
 * eight slots, the button and app bar are passed up, and the root view is tagged with this
 * instance. It binds no variables, so executeBindings only clears the flag set at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.R;

public final class OnboardingButtonBindingImpl extends AppBarButtonBinding  {

    public static final SparseIntArray VIEW_IDS;

    static {
        // Seven ids fill slots 1 to 7; the constructor reads only slot 2 (app bar), slot 6
        // (button) and slot 0 (root).
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.nav_icon, 1);
        VIEW_IDS.put(R.id.app_bar, 2);
        VIEW_IDS.put(R.id.error_icon, 3);
        VIEW_IDS.put(R.id.view_3b1, 4);
        VIEW_IDS.put(R.id.text_3df, 5);
        VIEW_IDS.put(R.id.action_button, 6);
        VIEW_IDS.put(R.id.guideline_1f1, 7);
    }

    public long dirtyFlags = -1L;

    public OnboardingButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, VIEW_IDS));
    }

    private OnboardingButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (MaterialButton) bindings[6],
                (ViewAppBar) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Setting bit 0x2 before requestRebind leaves one pending pass, which executeBindings
            // later resets to zero.
            dirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean m(java.lang.Object variable) {
        // Returns false for any argument.
        return false;
    }

}
