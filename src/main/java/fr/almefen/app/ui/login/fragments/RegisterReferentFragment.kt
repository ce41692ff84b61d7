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
import dates.DateUtils2
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.services.BranchService
import fr.almefen.app.services.data.UserService
import fr.almefen.app.ui.login.viewModels.RegisterReferentViewModel
import io.branch.referral.util.ContentMetadata
import java.util.Date
import javax.inject.Inject
import login.RegisterReferentFragmentBase

/**
 * Register referent (purpose guessed): the button shares a Branch link inviting someone to become
 * the user's referent, as the profile's invite does; the message text leaves the screen.
 */
class RegisterReferentFragment : RegisterReferentFragmentBase() {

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

    val viewModel: RegisterReferentViewModel by viewModels()
    lateinit var binding: BaseButtonProgressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_referent_new, container, false)
        binding.actionButton.setOnClickListener(ClickListener(this, 8))
        binding.messageText.setOnClickListener(ViewClickListener(this, 6))

        viewModel.invite.observe(viewLifecycleOwner, EventObserver {
            // Nothing is shared while no user is loaded.
            val user = userService.userView.value ?: return@EventObserver
            branchService.createLink(
                getString(R.string.delegate_referent_invite),
                getString(R.string.delegate_referent_invite),
                getString(R.string.delegate_referent_invite_description, user.nickname ?: ""),
                ContentMetadata()
                    .addCustomMetadata("userId", user.id.toString())
                    .addCustomMetadata("generatedAt", DateUtils2.format(Date(), "yyyy-MM-dd HH:mm:ss"))
                    .addCustomMetadata("type", BranchService.ActionType.referentInvitation.value),
                this,
                null
            )
        })
        return binding.root
    }
}
