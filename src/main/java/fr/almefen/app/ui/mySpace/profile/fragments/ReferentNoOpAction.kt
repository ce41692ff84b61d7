/*
 * Cancel handler for the remove-referent dialog; it does nothing.
 */
package fr.almefen.app.ui.mySpace.profile.fragments

object ReferentNoOpAction : () -> Unit {
    override fun invoke() {}
}
