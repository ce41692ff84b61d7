/*
 * Collects the sign-up form and reacts to the view model's validation results. Each invalid field,
 * and a phone number already in use, maps to its own error message. The success state rebuilds the
 * phone number from the formatted input and passes it to the access code screen, which prefills
 * its phone field with it.
 */
package fr.almefen.app.ui.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.BaseLoginFormBinding
import app.ui.helpers.FragmentLiveDataObserver
import app.ui.listeners.ActionClickListener
import app.ui.listeners.SwitchTappedListener
import base.BaseFragment
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.ui.login.viewModels.RegisterViewModel
import fr.almefen.app.ui.login.viewModels.RegisterViewModel.RegisterState
import java.util.Locale
import login.RegisterFragmentDirections
import phone.PhoneNumberKit

/**
 * Sign-up: nickname, e-mail, phone and password; on success goes on to the activation code sent
 * to the phone.
 */
class RegisterNewFragment : BaseFragment() {

    companion object {
        const val classInit = 0
    }

    val viewModel: RegisterViewModel by viewModels()
    lateinit var binding: BaseLoginFormBinding
    lateinit var phoneNumberHelper: PhoneNumberKit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is bound to `BaseLoginFormBinding`; the fields used below are the ones that
        // binding exposes.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_new, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        phoneNumberHelper = PhoneNumberKit(requireContext())
        // The phone field's layout is the binding's passwordLayout (input_layout_3c0).
        phoneNumberHelper.attachTo(binding.passwordLayout, iso = Locale.getDefault().country)
        // As on the access code screen, the host must be an `AppCompatActivity` or this cast
        // throws.
        phoneNumberHelper.register(activity = requireActivity() as AppCompatActivity)

        binding.submitButton.setOnClickListener(ActionClickListener(this, 11))
        binding.footerLayout.setOnClickListener(SwitchTappedListener(this, 14))

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is registered again with the next view.
        viewModel.loading.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 7))
        // Each state is an `EventObserver` event consumed once, so an error message is not shown
        // again after rotation.
        viewModel.state.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                RegisterState.invalidNickname -> showError(getString(R.string.signup_invalid_nickname))
                RegisterState.invalidEmail -> showError(getString(R.string.signup_invalid_email))
                RegisterState.invalidPhone -> showError(getString(R.string.signup_invalid_phone))
                RegisterState.invalidPassword -> showError(getString(R.string.signup_invalid_password))
                RegisterState.invalidMatchingPassword -> showError(getString(R.string.signup_password_mismatch))
                RegisterState.phoneInUse -> showError(getString(R.string.signup_phone_in_use))
                RegisterState.goToAccessCode -> {
                    // The same form as the login screen's: "+" then country code then national number.
                    val phone = phoneNumberHelper.parse(binding.phoneInput.text?.toString())
                    navigate(RegisterFragmentDirections.RegisterToRegisterAccessCodeAction(
                        "+${phone?.countryCode ?: ""}${phone?.nationalNumber ?: ""}"))
                }
                else -> {
                }
            }
        })
        return binding.root
    }
}
