/*
 * Holds the views of a form with email and password fields, a submit button, a checkbox row, an
 * error text and a progress bar. Subclasses map these views from a layout. They also implement
 * setTermsAccepted; RegisterFormBinding stores the value in mAcceptedTerms and later feeds its
 * negation to the progress bar.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBaseBinding extends ViewDataBinding {
    public static final int sNoId;
    static {
        sNoId = 0;
    }
    public final MaterialButton submitButton;
    public final ConstraintLayout container;
    public final ContentLoadingProgressBar progressBar;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    /**
     * Not final, unlike the view fields, because setTermsAccepted writes it after construction and
     * executeBindings reads it.
     */
    public boolean mAcceptedTerms;
    public final LinearLayout checkboxRow;
    public final TextInputLayout passwordLayout;
    public final TextView errorText;
    public FormBaseBinding(final Object bindingComponent, final View root,
            final MaterialButton submitButton, final ConstraintLayout container,
            final ContentLoadingProgressBar progressBar,
            final TextInputEditText emailInput,
            final TextInputEditText passwordInput, final LinearLayout checkboxRow,
            final TextInputLayout passwordLayout, final TextView errorText) {
        // 0 tells ViewDataBinding that no observable fields are tracked. This matches subclasses
        // whose onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.container = container;
        this.progressBar = progressBar;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.checkboxRow = checkboxRow;
        this.passwordLayout = passwordLayout;
        this.errorText = errorText;
    }

    /**
     * RegisterFormBinding implements this by storing the value in mAcceptedTerms, marking dirty
     * bit 0 and requesting a rebind.
     */
    public abstract void setTermsAccepted(final boolean value);
}
