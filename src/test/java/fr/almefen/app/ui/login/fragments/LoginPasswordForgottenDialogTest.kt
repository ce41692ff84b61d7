/*
 * Starts on the login screen, opens the forgotten-password dialog from forgotButton and types user
 * 1's phone number. Clicking the dialog's titleText submits the number. The server must have
 * replaced user 1's password, and the activity must show the success snackbar.
 */
package fr.almefen.app.ui.login.fragments

import android.widget.TextView
import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Forgotten password from the login screen: POST /passwordRecovery sends a new password, the screen says so. */
@RunWith(RobolectricTestRunner::class)
class LoginPasswordForgottenDialogTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server, session = false)
    }

    @Test
    fun aKnownPhoneGetsANewPassword() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val host = Launcher.host(activity)
        (Launcher.current(activity) as LoginNewFragment).binding.forgotButton.performClick()
        Launcher.idle()
        // The dialog is looked up by the tag dialog in the nav host's child fragment manager; if
        // it is missing, the null result fails the cast.
        val dialog = host.childFragmentManager.findFragmentByTag("dialog") as LoginPasswordForgottenDialog
        dialog.binding.searchInput.setText("+33612345678")
        dialog.binding.titleText.performClick()
        repeat(3) { Launcher.idle() }
        // The password seeded for user 1 has been replaced.
        assertNotEquals("secret1", server.users[1]!!.password)
        assertEquals(activity.getString(R.string.forgot_password_success_msg),
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }
}
