/*
 * Creates a Branch share link that invites someone to become the current user's referent. The link
 * metadata carries the user id, a creation timestamp and the referent-invitation type. Nothing
 * happens when no user is loaded, and a missing nickname becomes an empty string in the
 * description.
 */
package fr.almefen.app.ui.mySpace.profile.fragments

import androidx.fragment.app.Fragment
import fr.almefen.app.R
import fr.almefen.app.services.BranchService
import fr.almefen.app.services.data.UserService
import io.branch.referral.util.ContentMetadata
import dates.DateUtils2
import java.util.Date

class ReferentInviteAction(
    private val fragment: Fragment,
    private val userService: UserService,
    private val branchService: BranchService
) : () -> Unit {
    /**
     * Takes both services from ProfileFragment, so the dialog code only needs to pass the fragment
     * itself.
     */
    constructor(fragment: ProfileFragment) : this(fragment, fragment.userService, fragment.branchService)

    override fun invoke() {
        val currentUser = userService.userView.value
        if(currentUser != null) {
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
