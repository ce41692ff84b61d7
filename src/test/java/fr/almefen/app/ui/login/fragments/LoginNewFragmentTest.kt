package fr.almefen.app.ui.login.fragments

import android.widget.TextView
import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Phone + password login: POST /login, then home; a wrong password shows the code's message. */
@RunWith(RobolectricTestRunner::class)
class LoginNewFragmentTest {
    private val server = BackendServer()

    @Before
    fun start() {
        System.setProperty(BackendServer.PROPERTY, server.start().url)
        Launcher.user(server, session = false)
    }

    @After
    fun stop() = server.stop()

    private fun screen(activity: MainActivity) = Launcher.host(activity).navController.currentDestination?.id

    private fun login(password: String): MainActivity {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        assertEquals(R.id.loginNewFragment, screen(activity))
        val binding = (Launcher.current(activity) as LoginNewFragment).binding
        binding.phoneInput.setText("+33612345678")
        binding.passwordInput.setText(password)
        binding.loginButton.performClick()
        repeat(3) { Launcher.idle() }
        return activity
    }

    @Test
    fun theRightPasswordGoesHome() {
        val activity = login("secret1")
        assertEquals(R.id.homePageFragment, screen(activity))
        assertEquals(1, server.tokens.values.count { it == 1 })
    }

    @Test
    fun aWrongPasswordShowsTheInvalidCredentialsMessage() {
        val activity = login("wrong99")
        assertEquals(R.id.loginNewFragment, screen(activity))
        assertEquals(activity.getString(R.string.login_invalid_credentials), activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }
}
