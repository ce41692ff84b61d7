package fr.almefen.app.ui.login.fragments

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Forgotten password from the login screen: POST /passwordRecovery sends a new password, the screen says so. */
@RunWith(RobolectricTestRunner::class)
class LoginPasswordForgottenDialogTest {
    private val server = BackendServer()

    @Before
    fun start() {
        System.setProperty(BackendServer.PROPERTY, server.start().url)
        server.users[1] = User(1, "Alice", "alice@example.com", "612345678", "+33", "secret1").apply { activated = true }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aKnownPhoneGetsANewPassword() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as LoginNewFragment).binding.forgotButton.performClick()
        Launcher.idle()
        val dialog = host.childFragmentManager.findFragmentByTag("dialog") as LoginPasswordForgottenDialog
        dialog.binding.searchInput.setText("+33612345678")
        dialog.binding.titleText.performClick()
        repeat(3) { Launcher.idle() }
        assertNotEquals("secret1", server.users[1]!!.password)
        assertEquals(activity.getString(R.string.forgot_password_success_msg),
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }
}
