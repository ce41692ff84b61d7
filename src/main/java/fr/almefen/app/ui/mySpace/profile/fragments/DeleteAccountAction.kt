/*
 * Runs after the delete-account sheet: if the user accepted and a user id is loaded, deletes that
 * account through the profile view model.
 */
package fr.almefen.app.ui.mySpace.profile.fragments

class DeleteAccountAction(private val fragment: ProfileFragment) : (Boolean) -> Unit {
    override fun invoke(accepted: Boolean) {
        if (accepted) {
            fragment.userService.userView.value?.id?.let { userId ->
                fragment.profileViewModel.deleteAccount(userId)
            }
        }
    }
}
