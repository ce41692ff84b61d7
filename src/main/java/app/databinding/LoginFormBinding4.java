/*
 * Holds a login form's three buttons, root layout, progress bar, email and password inputs, button
 * row, email input layout and error text, plus a LoginViewModel variable. The constructor only
 * records the views. Storing the view model and reacting to it is left to a subclass's
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fr.almefen.app.ui.login.viewModels.LoginViewModel;

public abstract class LoginFormBinding4 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Starts null; assigning it directly marks nothing dirty, so views update only if the subclass
   * setter requests a rebind.
   */
  public LoginViewModel mViewModel;

  public final com.google.android.material.button.MaterialButton loginButton;

  public final com.google.android.material.button.MaterialButton forgotButton;

  public final com.google.android.material.button.MaterialButton signupButton;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final androidx.core.widget.ContentLoadingProgressBar progressBar;

  public final com.google.android.material.textfield.TextInputEditText passwordInput;

  public final com.google.android.material.textfield.TextInputEditText emailInput;

  public final android.widget.LinearLayout buttonsLayout;

  public final com.google.android.material.textfield.TextInputLayout emailLayout;

  public final android.widget.TextView errorText;

  static {
    DEFAULT_VALUE = 0;
  }

  public LoginFormBinding4(Object _bindingComponent, View _root,
      com.google.android.material.button.MaterialButton loginButton,
      com.google.android.material.button.MaterialButton forgotButton,
      com.google.android.material.button.MaterialButton signupButton,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.core.widget.ContentLoadingProgressBar progressBar,
      com.google.android.material.textfield.TextInputEditText passwordInput,
      com.google.android.material.textfield.TextInputEditText emailInput,
      android.widget.LinearLayout buttonsLayout,
      com.google.android.material.textfield.TextInputLayout emailLayout, android.widget.TextView errorText) {
    // The 1 reserves one observable local field slot, id 0, that an implementation can fill with
    // updateLiveDataRegistration so that changes arrive in onFieldChange.
    super(_bindingComponent, _root, 1);
    this.loginButton = loginButton;
    this.forgotButton = forgotButton;
    this.signupButton = signupButton;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.passwordInput = passwordInput;
    this.emailInput = emailInput;
    this.buttonsLayout = buttonsLayout;
    this.emailLayout = emailLayout;
    this.errorText = errorText;
  }

  public abstract void setViewModel(LoginViewModel viewModel);
}
