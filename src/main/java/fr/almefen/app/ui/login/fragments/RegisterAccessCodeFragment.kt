/*
 * Activates a new account with the code received by SMS. The phone field is formatted by
 * `PhoneNumberKit` and prefilled from the `phone` navigation argument; the view model reports a
 * loading flag and one-shot states. A code-resend state shows a confirmation, an error shows a
 * message, and success moves to the referral code destination.
 */
package fr.almefen.app.ui.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import app.callbacks.CallbackDispatcher
import app.databinding.FormBaseBinding
import app.listeners.ClickListener
import app.ui.listeners.ActionClickListener
import app.ui.listeners.SwitchTappedListener
import base.BaseFragment
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.ui.login.viewModels.RegisterAccessCodeViewModel
import fr.almefen.app.ui.login.viewModels.RegisterAccessCodeViewModel.CodeActivationState
import java.util.Locale
import login.RegisterAccessCodeFragmentArgs
import phone.PhoneNumberKit

/**
 * Account activation: the phone (filled from the arguments) and the code received by SMS; the
 * code can be sent again. Once activated, goes on to the referral code step.
 */
class RegisterAccessCodeFragment : BaseFragment() {

    companion object {
        const val classInit = 0
        const val defaultIndex = 0
    }

    /**
     * Scoped to this fragment, so the code entered and the state survive rotation.
     */
    val viewModel: RegisterAccessCodeViewModel by viewModels()
    lateinit var binding: FormBaseBinding
    lateinit var phoneNumberHelper: PhoneNumberKit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_access_code, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        // A fresh helper is built for each view, because it is attached to views of this inflation
        // only.
        phoneNumberHelper = PhoneNumberKit(requireContext())
        // The phone field is the binding's passwordInput in passwordLayout; the code field is
        // emailInput.
        phoneNumberHelper.attachTo(binding.passwordLayout, iso = Locale.getDefault().country)
        // The cast throws `ClassCastException` unless the host activity is an `AppCompatActivity`.
        phoneNumberHelper.register(activity = requireActivity() as AppCompatActivity)
        // `requireArguments` throws if the fragment was opened without arguments, so this screen
        // must be reached through its navigation action.
        binding.passwordInput.setText(RegisterAccessCodeFragmentArgs.fromBundle(requireArguments()).phone)

        binding.submitButton.setOnClickListener(ClickListener(this, 7))
        binding.errorText.setOnClickListener(ActionClickListener(this, 10))
        binding.checkboxRow.setOnClickListener(SwitchTappedListener(this, 13))

        viewModel.loading.observe(viewLifecycleOwner, CallbackDispatcher(this, 9))
        // Each state is consumed once through `EventObserver`; states not listed fall into the
        // empty branch and change nothing.
        viewModel.state.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                CodeActivationState.codeDidReset -> showMessage(getString(R.string.access_code_sent))
                CodeActivationState.error -> showError(getString(R.string.access_code_error))
                // Navigates by destination id alone, with no arguments.
                CodeActivationState.success -> navigate(ActionOnlyNavDirections(R.id.referalCodeFragment))
                else -> {
                }
            }
        })
        return binding.root
    }
}
