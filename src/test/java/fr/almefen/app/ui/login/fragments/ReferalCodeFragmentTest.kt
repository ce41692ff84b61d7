/*
 * Signs up through Launcher.signUp, enters the activation code the server holds for the new phone
 * number, and then submits a friend's referral code on ReferalCodeFragment. The server's entry for
 * that code must then record the new user as its user, while the owner stays the same.
 */
package fr.almefen.app.ui.login.fragments

import backend.BackendServer
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Referral code after activation: POST /referalCodes/activate marks the code used by the new user. */
@RunWith(RobolectricTestRunner::class)
class ReferalCodeFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        // An existing activated user 2 owns the code; the code's pair (owner 2, null) marks it as
        // not used yet.
        server.users[2] = User(2, "Alice", "alice@example.com", "698765432", "+33", "secret1").apply { activated = true }
        server.referralCodes["ABCD2345"] = 2 to null
    }

    @Test
    fun aFriendsCodeIsActivatedForTheNewUser() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        // The way in: sign-up, then the activation screen with the code sent by SMS.
        Launcher.signUp(activity)
        val access = (Launcher.current(activity) as RegisterAccessCodeFragment).binding
        // The code is read from the server under the key that joins the country code and the
        // number with an underscore, and it is typed into emailInput, which takes the code on this
        // screen.
        access.emailInput.setText(server.activationCode("+33_612345678"))
        access.submitButton.performClick()
        repeat(3) { Launcher.idle() }
        val binding = (Launcher.current(activity) as ReferalCodeFragment).binding
        binding.inputField.setText("ABCD2345")
        binding.button.performClick()
        repeat(3) { Launcher.idle() }
        // The owner stays 2 and the second value becomes 1, the id of the user who just signed up.
        assertEquals(2 to 1, server.referralCodes["ABCD2345"])
    }
}
