/*
 * Confirm handler; asks the profile view model to remove the referent.
 */
package fr.almefen.app.ui.mySpace.profile.fragments

class ReferentRemoveAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.profileViewModel.removeReferent()
    }
}
