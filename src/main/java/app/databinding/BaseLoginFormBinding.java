/*
 * Abstract binding holder for a form with five text inputs, a submit button, a progress bar, a
 * footer row and a password input layout. A concrete subclass looks up each view and passes it to
 * this constructor in a fixed argument order. Each subclass must also implement setLoading, which
 * is the only state setter this type declares.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseLoginFormBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public boolean loading;
    public final MaterialButton submitButton;
    public final ConstraintLayout container;
    public final ContentLoadingProgressBar progressBar;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText confirmInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText phoneInput;
    public final LinearLayout footerLayout;
    public final TextInputLayout passwordLayout;

    static {
        NO_FLAGS = 0;
    }

    /**
     * The five TextInputEditText arguments map by position to email, password, confirm, name and
     * phone. A subclass that passes them in another order binds each field to the wrong view
     * without any error.
     */
    public BaseLoginFormBinding(Object object, View view, MaterialButton materialButton, ConstraintLayout constraintLayout,
                                   ContentLoadingProgressBar mProgressBar, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3,
                                   TextInputEditText textInputEditText4, TextInputEditText textInputEditText5, LinearLayout linearLayout, TextInputLayout textInputLayout) {
        super(object, view, NO_FLAGS);
       this.submitButton = materialButton;
        this.container = constraintLayout;
        this.progressBar = mProgressBar;
        this.emailInput = textInputEditText;
        this.passwordInput = textInputEditText2;
        this.confirmInput = textInputEditText3;
        this.nameInput = textInputEditText4;
        this.phoneInput = textInputEditText5;
        this.footerLayout = linearLayout;
        this.passwordLayout = textInputLayout;
    }

    /**
     * The implementation in this document stores the value, sets a dirty bit and requests a rebind
     * so that executeBindings refreshes the progress bar.
     */
    public abstract void setLoading(boolean loading);
}
