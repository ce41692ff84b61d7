/*
 * Screen where the user accepts to become referent, driven by BecomeReferentViewModel. When the
 * view is created, it reads the branch service's current event once and, for a date event, asks
 * the view model to fetch the user. It then binds the name and button clicks and observes the view
 * model's data for the view's lifetime. The result of adding the referent decides which message is
 * shown and whether submit leaves the screen.
 */
package fr.almefen.app.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.AvatarProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.services.BranchService
import fr.almefen.app.services.BranchService.BranchEvent
import fr.almefen.app.ui.home.viewModels.BecomeReferentViewModel
import fr.almefen.app.ui.home.viewModels.BecomeReferentViewModel.AddReferentState
import javax.inject.Inject
import app.ui.home.BecomeReferentFragmentBase
import app.callbacks.CallbackDispatcher
import app.listeners.ClickListener
import app.ui.helpers.FragmentLiveDataObserver
import app.ui.helpers.ObserverDispatcher
import app.ui.listeners.ActionClickListener

@AndroidEntryPoint
class BecomeReferentFragment : BecomeReferentFragmentBase() {

    val viewModel: BecomeReferentViewModel by viewModels()
    lateinit var binding: AvatarProfileBinding

    companion object {
        const val defaultValue = 0
    }

    @Inject
    lateinit var branchService: BranchService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AvatarProfileBinding.inflate(inflater, container, false)

        // Only the value present at this moment is read; it is not observed, so an event posted
        // after the view is created is not handled here.
        val event: BranchEvent? = branchService.liveEvents.value
        if (event is BranchEvent.DateEvent) {
            viewModel.fetchUser(event.eventId, event.date)
            // Null is posted back to the service only after a date event has started the fetch;
            // any other event is left in place.
            branchService.postEvent(null)
        }

        // Tapping the name ends the flow; the button accepts to become the referent.
        binding.nameText.setOnClickListener(ClickListener(this, 4))
        binding.button.setOnClickListener(ActionClickListener(this, 5))

        viewModel.addingReferent.observe(viewLifecycleOwner, CallbackDispatcher(this, 4))
        viewModel.loading.observe(viewLifecycleOwner, ObserverDispatcher(this, 4))
        viewModel.user.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 4))
        // Success and expiry both leave the screen after showing their message. An error only
        // shows a message, so the user stays on the screen. Any other state does nothing.
        viewModel.addReferentState.observe(viewLifecycleOwner, EventObserver { state ->
            when(state) {
                AddReferentState.success -> {
                    // The nickname falls back to an empty string when the user has not been
                    // loaded.
                    val nickname: String = viewModel.user.value?.nickname.orEmpty()
                    showColoredMessage(getString(R.string.become_referent_accept_msg, nickname), android.R.color.holo_green_light)
                    submit()
                }
                AddReferentState.error -> showMessage(getString(R.string.global_error_msg))
                AddReferentState.expired -> {
                    showMessage(getString(R.string.become_referent_expired_msg))
                    submit()
                }
                else -> {}
            }
        })

        return binding.root
    }

    /**
     * Ends the flow: leaves the screen.
     */
    fun submit() {
        navigateBack()
    }
}
