/*
 * Signs up, types the activation code the server holds for the new phone number into
 * RegisterAccessCodeFragment and submits it. The server must mark user 1 activated, and the app
 * must move on to the referral code destination.
 */
package fr.almefen.app.ui.login.fragments

import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Activation: the code sent by SMS, POST /activation, then the referral code step. */
@RunWith(RobolectricTestRunner::class)
class RegisterAccessCodeFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Test
    fun theRightCodeActivatesTheAccount() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        Launcher.signUp(activity)
        // The code that the backend sent by SMS.
        val binding = (Launcher.current(activity) as RegisterAccessCodeFragment).binding
        binding.emailInput.setText(server.activationCode("+33_612345678"))
        binding.submitButton.performClick()
        repeat(3) { Launcher.idle() }
        // Signing up on an empty server made this user id 1.
        assertTrue(server.users[1]!!.activated)
        assertEquals(R.id.referalCodeFragment, Launcher.host(activity).navController.currentDestination?.id)
    }
}
