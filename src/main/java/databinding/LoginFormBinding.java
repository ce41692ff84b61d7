/*
 * Exposes the login screen's data binding with extra public fields: it forwards every view to the
 * shared parent binding and keeps four of them under its own names, so callers reach the phone
 * field, its layout and the two sign-in views directly. Instances come from inflate, which asks
 * DataBindingUtil for the binding of fragment_login_new.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.databinding.LoginFormBinding4;
import fr.almefen.app.R;

/**
 * The login screen's binding (layout fragment_login_new) as LoginNewFragment reads it: the phone
 * field and its layout under their own names, and the two sign-in buttons (guess: btnview is
 * Google, btnsubview is Facebook).
 */
public abstract class LoginFormBinding extends LoginFormBinding4 {
  public final TextInputEditText phoneInput;

  public final TextInputLayout tilPhone;

  public final TextView googleButton;

  public final TextView facebookButton;

  public LoginFormBinding(Object _bindingComponent, View _root,
      com.google.android.material.button.MaterialButton loginButton,
      com.google.android.material.button.MaterialButton forgotButton,
      com.google.android.material.button.MaterialButton signupButton,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.core.widget.ContentLoadingProgressBar progressBar,
      TextInputEditText passwordInput, TextInputEditText phoneInput,
      android.widget.LinearLayout buttonsLayout, TextInputLayout tilPhone, TextView errorText,
      TextView googleButton, TextView facebookButton) {
    super(_bindingComponent, _root, loginButton, forgotButton, signupButton, rootLayout, progressBar,
        passwordInput, phoneInput, buttonsLayout, tilPhone, errorText);
    // The same views also go to the parent constructor; these fields only add names for them.
    this.phoneInput = phoneInput;
    this.tilPhone = tilPhone;
    this.googleButton = googleButton;
    this.facebookButton = facebookButton;
  }

  public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The result is cast to this type at the call site, so the layout's binding must extend it or
    // a ClassCastException follows; with attachToRoot true, root must be non-null.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_login_new, root, attachToRoot);
  }
}
