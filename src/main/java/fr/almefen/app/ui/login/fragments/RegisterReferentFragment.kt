/*
 * Lets a newly registered user invite a referent. The view model emits an invite event, and each
 * event builds a `ReferentInviteAction` from this fragment and the two injected services and runs
 * it straight away. The two injected fields must be set before the first event arrives, since the
 * observer reads them.
 */
package fr.almefen.app.ui.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.BaseButtonProgressBinding
import app.listeners.ClickListener
import app.listeners.ViewClickListener
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.services.BranchService
import fr.almefen.app.services.data.UserService
import fr.almefen.app.ui.login.viewModels.RegisterReferentViewModel
import fr.almefen.app.ui.mySpace.profile.fragments.ReferentInviteAction
import javax.inject.Inject
import login.RegisterReferentFragmentBase

/**
 * Register referent (purpose guessed): the button shares a Branch link inviting someone to become
 * the user's referent, as the profile's invite does; the message text leaves the screen.
 */
class RegisterReferentFragment : RegisterReferentFragmentBase() {

    /**
     * The static function gives Java callers, such as the binding listeners, a way to go back from
     * this screen without holding a lambda.
     */
    companion object {
        @JvmStatic
        fun onCreatePortraitClick(fragment: RegisterReferentFragment) {
            fragment.navigateBack()
        }
    }

    @Inject
    lateinit var branchService: BranchService

    @Inject
    lateinit var userService: UserService

    /**
     * Scoped to this fragment; invite events are delivered through `EventObserver`, so one click
     * triggers one invite.
     */
    val viewModel: RegisterReferentViewModel by viewModels()
    lateinit var binding: BaseButtonProgressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Unlike the other sign-up screens, no lifecycle owner is set on the binding, so only the
        // listeners and the observer below react to changes.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_referent_new, container, false)
        binding.actionButton.setOnClickListener(ClickListener(this, 8))
        binding.messageText.setOnClickListener(ViewClickListener(this, 6))

        // A new action object is built for each event, so no invite state carries over between
        // clicks.
        viewModel.invite.observe(viewLifecycleOwner, EventObserver { ReferentInviteAction(this, userService, branchService).invoke() })
        return binding.root
    }
}
