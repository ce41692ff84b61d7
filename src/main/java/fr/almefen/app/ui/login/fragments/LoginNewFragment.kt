/*
 * Shows the login form and turns the shared LoginViewModel's outputs into errors, messages and
 * navigation. onCreateView binds the form to the view model, attaches phone-number handling to the
 * phone field and gives each button its click handler, most of which hide the keyboard first.
 * Three LiveData streams are observed against the view lifecycle: authenticationState, loginState
 * and resetPasswordState. For Facebook it logs out any earlier session, then registers a callback
 * whose success path sends an asynchronous Graph "me" request that passes its results to
 * MeRequestCallback along with the view model and access token.
 */
package fr.almefen.app.ui.login.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import base.BaseFragment
import callback.MeRequestCallback
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks.CallbackDispatcher
import app.dispatch.DispatchListener
import app.listeners.ViewClickListener
import app.ui.listeners.ActionClickListener
import events.EventObserver
import login.LoginClickListener
import databinding.LoginFormBinding
import fr.almefen.app.R
import fr.almefen.app.ui.login.viewModels.LoginViewModel
import java.util.Locale
import navigation.LoginNavigation
import phone.PhoneNumberKit

class LoginNewFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX  = 0
    }

    /**
     * activityViewModels scopes the instance to the host activity, so it outlives this fragment's
     * view and is the same object LoginPasswordForgottenDialog gets.
     */
    val viewModel: LoginViewModel by activityViewModels()
    lateinit var binding:          LoginFormBinding
    lateinit var phoneNumberKit:    PhoneNumberKit
    /**
     * This is the manager passed to registerCallback below.
     */
    @JvmField var callbackManager: CallbackManagerImpl = CallbackManagerImpl()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LoginFormBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Binding to the view lifecycle lets layout LiveData expressions update, and they stop
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        phoneNumberKit = PhoneNumberKit(requireContext())
        // The default region comes from the device locale, so a French locale gives "FR".
        phoneNumberKit.attachTo(binding.tilPhone, iso = Locale.getDefault().country)
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        phoneNumberKit.register(activity = requireActivity() as AppCompatActivity)

        binding.loginButton.setOnClickListener {
            hideSoftKeyboard()
            LoginClickListener(this, 0).onClick(it)
        }
        // Tapping the area behind the buttons does nothing but dismiss the keyboard.
        binding.buttonsLayout.setOnClickListener {
            hideSoftKeyboard()
        }

        binding.errorText.setOnClickListener {
            onBackPressed()
        }
        binding.signupButton.setOnClickListener {
            hideSoftKeyboard()
            ActionClickListener(this, 8).onClick(it)
        }

        binding.forgotButton.setOnClickListener {
            hideSoftKeyboard()
            // A new dialog is built on each tap and shown through the parent fragment manager
            // under the tag "dialog".
            val dialog = LoginPasswordForgottenDialog()
            dialog.show(parentFragmentManager, "dialog")
        }
        // Unlike the login and sign-up buttons, these two do not hide the keyboard first.
        binding.googleButton.setOnClickListener(LoginClickListener(this, 1))
        binding.facebookButton.setOnClickListener(ViewClickListener(this, 5))
        viewModel.authenticationState.observe(viewLifecycleOwner, CallbackDispatcher(this, 7))

        viewModel.loginState.observe(viewLifecycleOwner, EventObserver { loginState ->
            when (loginState) {
                // These three states show the same invalid-credentials message, and any state not
                // listed falls to the empty else branch and is ignored.
                LoginViewModel.LoginState.invalidPhone,
                LoginViewModel.LoginState.fillField,
                LoginViewModel.LoginState.wrongCredentials -> {
                    showError(getString(R.string.login_invalid_credentials))
                }
                LoginViewModel.LoginState.noInternet -> showError(getString(R.string.global_no_internet))
                LoginViewModel.LoginState.unknownError -> showError(getString(R.string.global_error_msg))
                LoginViewModel.LoginState.accountNotActivated -> {
                    // A null parse leaves an empty country code and the text "null" as national number.
                    val phoneNumber = phoneNumberKit.parse(binding.phoneInput.text?.toString())
                    // Country code 33 with national number 612345678 gives "+33612345678".
                    navigate(LoginNavigation.OtpPhone(phone = "+${phoneNumber?.countryCode ?: ""}${phoneNumber?.nationalNumber}"))
                }
                LoginViewModel.LoginState.needBirthDate -> {
                    // Action-only directions pass no arguments to the birth-date screen.
                    navigate(ActionOnlyNavDirections(R.id.action_loginNewFragment_to_birthDateFragment))
                }
                LoginViewModel.LoginState.facebookError ->showError(getString(R.string.login_error_facebook))
                else -> {
                }
            }
        })

        viewModel.resetPasswordState.observe(viewLifecycleOwner, EventObserver { resetPasswordState ->
            when (resetPasswordState) {
                LoginViewModel.ResetPasswordState.INVALID_PHONE_FORMAT -> showError(getString(R.string.global_invalid_phonenb))
                LoginViewModel.ResetPasswordState.FILL_FIELD -> showError(getString(R.string.forgot_password_error_msg))
                LoginViewModel.ResetPasswordState.SUCCESS -> showMessage(getString(R.string.forgot_password_success_msg))
                else -> { }
            }
        })
        // Logging out on every view creation means a stale Facebook session cannot carry over into
        // the next Facebook login.
        val loginManager = LoginManager.getInstance()
        loginManager.logOut()

        // This runs each time onCreateView runs, registering again against the same
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, object: FacebookCallback<LoginResult> {

            override fun onSuccess(loginResult: LoginResult) {
                val graphRequest = GraphRequest.newMeRequest(
                    loginResult.accessToken,
                    MeRequestCallback(viewModel, loginResult.accessToken.token)
                )
                graphRequest.parameters = Bundle().apply {
                    // Only these profile fields are requested from the Graph API.
                    putString("fields", "id, email, first_name, last_name, name")
                }

                graphRequest.executeAsync()
            }

            // Cancelling Facebook login is silent.
            override fun onCancel() {
            }

            override fun onError(exception: FacebookException) {
                showError(getString(R.string.login_error_facebook))
            }
        })
        return binding.root
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is started; DispatchListener signs in with the Google account returned.
     */
    @JvmField
    val signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { DispatchListener(this, 10).onActivityResult(it) }
}
