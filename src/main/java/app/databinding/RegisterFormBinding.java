/*
 * Binds a form layout to FormBaseBinding's fields using a 14-slot mapBindings array. Slot 0 is the
 * root ConstraintLayout, slot 1 is the progress bar taken from a tagged view, and slots 2 to 13
 * come from the ids below. setTermsAccepted stores mAcceptedTerms, sets dirty bit 0 and schedules
 * a rebind. When bit 0 or the constructor's bit 1 is set, executeBindings passes the negation of
 * mAcceptedTerms to BindingAdapters.setLoading for the progress bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class RegisterFormBinding extends FormBaseBinding {
    /**
     * Slot 8 becomes emailInput, 7 passwordInput, 6 passwordLayout, 9 submitButton, 10 errorText
     * and 11 checkboxRow. The other listed ids are only mapped.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        RegisterFormBinding.sViewsWithIds.put(R.id.content_layout_265, 2);
        RegisterFormBinding.sViewsWithIds.put(R.id.error_icon, 3);
        RegisterFormBinding.sViewsWithIds.put(R.id.layout_264, 4);
        RegisterFormBinding.sViewsWithIds.put(R.id.help, 5);
        RegisterFormBinding.sViewsWithIds.put(R.id.input_layout_3c0, 6);
        RegisterFormBinding.sViewsWithIds.put(R.id.search_input, 7);
        RegisterFormBinding.sViewsWithIds.put(R.id.email_input_1bc, 8);
        RegisterFormBinding.sViewsWithIds.put(R.id.material_button, 9);
        RegisterFormBinding.sViewsWithIds.put(R.id.error_text_421, 10);
        RegisterFormBinding.sViewsWithIds.put(R.id.checkbox_row, 11);
        RegisterFormBinding.sViewsWithIds.put(R.id.btnview, 12);
        RegisterFormBinding.sViewsWithIds.put(R.id.btnsubview, 13);
    }

    /**
     * The constructor overwrites this all-ones initial value with 2 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public RegisterFormBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, RegisterFormBinding.sViewsWithIds));
    }

    private RegisterFormBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The argument order follows FormBaseBinding's constructor; the view with id search_input
        // in slot 7 becomes passwordInput.
        super(bindingComponent, root,
                (MaterialButton) bindings[9],
                (ConstraintLayout) bindings[0],
                (ContentLoadingProgressBar) bindings[1],
                (TextInputEditText) bindings[8],
                (TextInputEditText) bindings[7],
                (LinearLayout) bindings[11],
                (TextInputLayout) bindings[6],
                (TextView) bindings[10]);
        // Clears the binding tags on the root and the progress bar once they are mapped.
        this.container.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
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

    @Override
    public final void setTermsAccepted(final boolean value) {
        // Written before the dirty bit is set under the lock, so the pass that sees the bit reads
        // this value or a newer one.
        this.mAcceptedTerms = value;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean m(final Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the same lock as the read keeps a concurrent setTermsAccepted from
            // losing its bit.
            this.mDirtyFlags = 0L;
        }
        final boolean acceptedTerms = this.mAcceptedTerms;
        boolean progressBar_loading = false;
        // bit 0: variable changed, bit 1: full rebind
        final long dirtyFlagsAny = dirtyFlags & 0x3L;
        if (dirtyFlagsAny != 0L) {
            // Terms accepted gives false; terms not accepted gives true.
            progressBar_loading = !acceptedTerms;
        }
        if (dirtyFlagsAny != 0L) {
            BindingAdapters.setLoading(this.progressBar, progressBar_loading);
        }
    }
}
