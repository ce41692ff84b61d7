/*
 * Click handler shared by two buttons of the login fragment and chosen by buttonType. Type 0
 * parses the typed phone number, splits it into country code and national number, and passes both
 * with the password to the view model's login. Any other type builds a Google sign-in request and
 * starts it through the fragment's signInLauncher, which receives the result.
 */
package login;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import fr.almefen.app.ui.login.fragments.LoginNewFragment;

import kotlin.jvm.internal.Intrinsics;

import phone.ParsedPhoneNumber;
import phone.PhoneNumberParser;

public final class LoginClickListener implements View.OnClickListener {
    public final int buttonType;
    public final LoginNewFragment fragment;

    public LoginClickListener(LoginNewFragment fragment, int index) {
        this.buttonType = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is matched explicitly, so every other value, including negative ones, falls to
        // the Google sign-in branch.
        switch (this.buttonType) {
            case 0:
                LoginNewFragment fragment = this.fragment;
                int init = LoginNewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PhoneNumberParser phoneNumberKit = fragment.getPhoneNumberKit();
                Editable text = fragment.getBinding().phoneInput.getText();
                // A missing editor text reaches parse as null, and the code below allows parse to
                // return null.
                ParsedPhoneNumber number = phoneNumberKit.parse(text != null ? text.toString() : null);
                // When parsing yields no number, the ternary gives null and String.valueOf turns
                // it into the text "null", which is what login then receives for both the code and
                // the phone.
                String phoneCode = String.valueOf(number != null ? number.countryCode : null);
                String phone = String.valueOf(number != null ? number.nationalNumber : null);
                // A null Editable also becomes the text "null" here.
                String password = String.valueOf(fragment.getBinding().passwordInput.getText());
                fragment.getViewModel().login(phoneCode, phone, password);
                return;
            default:
                LoginNewFragment loginFragment = this.fragment;
                int index = LoginNewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // DEFAULT_SIGN_IN extended with email, id and profile sets which account details
                // the sign-in result carries.
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestId().requestProfile().build();
                Intrinsics.checkNotNullExpressionValue(gso, "Builder(GoogleSignInOpti…le()\n            .build()");
                GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(loginFragment.requireActivity(), gso);
                Intrinsics.checkNotNullExpressionValue(mGoogleSignInClient, "getClient(requireActivity(), gso)");
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                Intrinsics.checkNotNullExpressionValue(signInIntent, "mGoogleSignInClient.signInIntent");
                // The sign-in result is delivered to the launcher's callback, not back to this
                // listener.
                loginFragment.signInLauncher.launch(signInIntent);
        }
    }
}
