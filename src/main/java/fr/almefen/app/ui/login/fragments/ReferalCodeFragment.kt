/*
 * Shows a referral-code entry screen during login: it inflates a shared primary-button layout,
 * prefills the input with the code held by BranchService, and hands button, caption and loading
 * events to listener objects built from this fragment and an integer. The code check runs in a
 * fragment-scoped ReferalCodeViewModel, and its result states drive success or error messages. A
 * success is passed on to the activity-scoped LoginViewModel, whose authentication state this
 * fragment also observes. Creating the view always records the RGPD onboarding step.
 */
package fr.almefen.app.ui.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import login.ReferalCodeFragmentBase
import app.callbacks.CallbackDispatcher
import app.databinding.PrimaryButtonBaseBinding
import events.EventObserver as FunctionObserver
import fr.almefen.app.R
import fr.almefen.app.services.BranchService
import fr.almefen.app.services.OnBoardingStep
import fr.almefen.app.ui.login.viewModels.LoginViewModel
import fr.almefen.app.ui.login.viewModels.ReferalCodeViewModel
import javax.inject.Inject
import app.ui.listeners.ActionClickListener
import app.ui.listeners.SwitchTappedListener
import app.ui.helpers.FragmentLiveDataObserver as AuthenticationStateObserver
import app.core.PreferencesService

class ReferalCodeFragment : ReferalCodeFragmentBase() {

    @Inject
    lateinit var sharedPreferencesService: PreferencesService

    @Inject
    lateinit var branchService: BranchService

    /**
     * Assigned only in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PrimaryButtonBaseBinding
    val referalCodeViewModel by viewModels<ReferalCodeViewModel>()
    /**
     * Scoped to the host activity, so other fragments of that activity share the same
     * authentication state.
     */
    val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // The root is not attached here because the fragment manager attaches the returned view
        // itself.
        binding = PrimaryButtonBaseBinding.inflate(
                inflater,
                container,
                false)

        setupView()

        // Prefill with the referral code received through Branch
        binding.inputField.setText(branchService.code)

        binding.button.setOnClickListener(
                ActionClickListener(this, 9)
        )

        binding.captionView.setOnClickListener(
                SwitchTappedListener(this, 12)
        )

        // Observers use viewLifecycleOwner so they stop when the view is destroyed, not when the
        // fragment is.
        referalCodeViewModel.loading.observe(
                viewLifecycleOwner,
                CallbackDispatcher(
                        this,
                        8
                )
        )

        // Only success, notFound and alreadyUsed produce feedback; any other state does nothing.
        referalCodeViewModel.state.observe(viewLifecycleOwner, FunctionObserver<ReferalCodeViewModel.State> { state ->
            when (state) {
                ReferalCodeViewModel.State.success -> {
                    val message = getString(R.string.referal_invitation_success)
                    showMessage(message, android.R.color.holo_green_light)

                    // The success message is shown before the shared login view model is told
                    // about it.
                    loginViewModel.onAuthenticated()

                }
                ReferalCodeViewModel.State.notFound -> {
                    var message = getString(R.string.referal_invitation_not_found)
                    showError(message)
                }
                ReferalCodeViewModel.State.alreadyUsed -> {
                    val message = getString(R.string.referal_invitation_already_used)
                    showError(message)
                }
                else -> {
                }
            }
        })

        loginViewModel.authenticationState.observe(
                viewLifecycleOwner,
                AuthenticationStateObserver(this, 6)
        )

        // Runs on every view creation, whatever the referral result.
        sharedPreferencesService.setOnboardingStep(OnBoardingStep.RGPD)


        return binding.root

    }

    companion object {
        const val DEFAULT_VALUE = 0

    }

}
