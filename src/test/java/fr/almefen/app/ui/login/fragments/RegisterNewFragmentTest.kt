/*
 * Signs up on an empty server through Launcher.signUp. Exactly one user with the entered nickname
 * must exist afterwards, and the app must be on the activation-code destination.
 */
package fr.almefen.app.ui.login.fragments

import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-up from the login screen: POST /register, then the activation-code screen. */
@RunWith(RobolectricTestRunner::class)
class RegisterNewFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Test
    fun signingUpRegistersAndAsksForTheActivationCode() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        Launcher.signUp(activity)
        // single() also fails if the sign-up created more than one user.
        assertEquals("Bob", server.users.values.single().nickname)
        assertEquals(R.id.registerAccessCodeFragment, Launcher.host(activity).navController.currentDestination?.id)
    }
}
