/*
 * Concrete login-form binding with one expression: the progress bar's enabled state follows the
 * inverse of loading. setLoading stores the value and sets dirty bit 0x1, while the constructor
 * sets bit 0x2 for the initial bind. executeBindings takes and clears the bits under the lock and
 * reapplies the progress-bar state when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class LoginFormBinding3 extends BaseLoginFormBinding {

    /**
     * Slots 2 to 15 come from these ids. Slot 0 (container) and slot 1 (progress bar) are the
     * tagged views and are not listed here.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(R.id.content_layout_265, 2);
        viewIds.put(R.id.error_icon, 3);
        viewIds.put(R.id.layout_264, 4);
        viewIds.put(R.id.help, 5);
        viewIds.put(R.id.input_1c5, 6);
        viewIds.put(R.id.email_input_1c1, 7);
        viewIds.put(R.id.input_layout_3c0, 8);
        viewIds.put(R.id.search_input, 9);
        viewIds.put(R.id.password_input_1c6, 10);
        viewIds.put(R.id.text_input_edit_text, 11);
        viewIds.put(R.id.material_button, 12);
        viewIds.put(R.id.checkbox_row, 13);
        viewIds.put(R.id.btnview, 14);
        viewIds.put(R.id.btnsubview, 15);
    }

    public LoginFormBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, viewIds));
    }

    private LoginFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. Slot 12 becomes submitButton, 11 emailInput, 7
        // passwordInput, 6 confirmInput, 10 nameInput, 9 phoneInput, 13 footerLayout and 8
        // passwordLayout.
        super(bindingComponent, root, (MaterialButton) bindings[12], (ConstraintLayout) bindings[0], (ContentLoadingProgressBar) bindings[1], (TextInputEditText) bindings[11], (TextInputEditText) bindings[7], (TextInputEditText) bindings[6], (TextInputEditText) bindings[10], (TextInputEditText) bindings[9], (LinearLayout) bindings[13], (TextInputLayout) bindings[8]);
        this.dirtyFlags = -1L;
        // Both tagged views have their binding tags cleared once they have been found.
        this.container.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 is the initial-bind bit, separate from the 0x1 used by setLoading, so the first
            // pass applies the progress-bar state even if setLoading is never called.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(Object variable) {
        return false;
    }

    @Override
    public final void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            // Sets the loading bit under the same lock executeBindings uses. A change made during
            // a pass is either read by that pass or left set for the next one.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together keeps any bits set during the view update for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.loading;
        boolean notLoading = false;

        // Example: on the initial bind with loading false, flags are 0x2, and 0x2 & 0x3 is
        // nonzero, so notLoading is true and the bar is enabled. After setLoading(true), flags are
        // 0x1 and the bar is disabled.
        if ((dirtyFlags & 0x3L) != 0) {
            notLoading = !loading;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setViewEnabled(this.progressBar, notLoading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
