package fr.almefen.app.ui.mySpace.profile.fragments

import fr.almefen.app.R
import fr.almefen.app.services.BranchService
import io.branch.referral.util.ContentMetadata
import dates.DateUtils2
import java.util.Date

/**
 * Builds a Branch share link that invites someone to become this user's referent; does nothing
 * while no user is loaded.
 */
class ReferentInviteAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        val currentUser = fragment.userService.userView.value
        if(currentUser != null) {
            val branchService = fragment.branchService
            // A missing username becomes an empty string in the description text.
            val username = currentUser.nickname ?: ""
            branchService.createLink(
                branchService.context.getString(R.string.delegate_referent_invite),
                branchService.context.getString(R.string.delegate_referent_invite),
                branchService.context.getString(R.string.delegate_referent_invite_description, username),
                ContentMetadata()
                    .addCustomMetadata("userId", currentUser.id.toString())
                    .addCustomMetadata("generatedAt", DateUtils2.format(Date(), "yyyy-MM-dd HH:mm:ss"))
                    .addCustomMetadata("type", BranchService.ActionType.referentInvitation.value),
                fragment,
                null
            )
        }
    }
}
