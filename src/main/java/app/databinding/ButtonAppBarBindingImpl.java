/*
 * Finds the views of an app-bar-and-button layout in one pass over the view tree, hands the button
 * and app bar to ButtonAppBarBinding and registers itself on the root view. It has no variables to
 * bind, so executeBindings only clears the dirty flags that the constructor sets to force one
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.R;

public final class ButtonAppBarBindingImpl extends ButtonAppBarBinding  {

    /**
     * Maps layout view ids to slots in the array built by mapBindings; slot 0 is the root, so the
     * app bar lands at 2 and the button at 6.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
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

    public ButtonAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Eight slots cover the root plus the seven mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, VIEW_IDS));
    }

    private ButtonAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (MaterialButton) bindings[6],
                (ViewAppBar) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // A nonzero value makes hasPendingBindings report true until the first executeBindings
            // runs.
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
        return false;
    }

}
