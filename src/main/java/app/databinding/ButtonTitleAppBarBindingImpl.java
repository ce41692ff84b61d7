/*
 * Collects the views of a titled app-bar screen into a nine-slot array and passes the button,
 * three text views and app bar to ButtonTitleAppBarBinding. Nothing here is bound to data: the
 * constructor sets one dirty bit to request a first pass, and executeBindings just resets the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.R;

public final class ButtonTitleAppBarBindingImpl extends ButtonTitleAppBarBinding  {

    /**
     * Slot numbers for each view id; index 0 is kept for the root, so eight ids fill slots 1 to 8.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.nav_icon, 1);
        VIEW_IDS.put(R.id.app_bar, 2);
        VIEW_IDS.put(R.id.caption_text, 3);
        VIEW_IDS.put(R.id.action_text, 4);
        VIEW_IDS.put(R.id.layout_264, 5);
        VIEW_IDS.put(R.id.button_0b8, 6);
        VIEW_IDS.put(R.id.title_text_3e3, 7);
        VIEW_IDS.put(R.id.guideline_1f1, 8);
    }

    public long dirtyFlags = -1L;

    public ButtonTitleAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, VIEW_IDS));
    }

    private ButtonTitleAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4, registered for action_text, becomes subtitleText, and slot 7, title_text_3e3,
        // becomes titleText.
        super(bindingComponent, view,
                (MaterialButton) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (ViewAppBar) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering the binding on the root lets DataBindingUtil.getBinding return this instance
        // for that view.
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
        // Returns true for any argument without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
