/*
 * Logs in through the login screen against a BackendServer whose user 1 is seeded without a
 * session, so the app starts on the login destination, as login asserts. login types a phone
 * number and a password, clicks the button and returns the activity; screen reads the nav
 * controller's current destination. A good password must reach home and leave one token for user
 * 1, while a wrong one stays on login with the invalid-credentials snackbar. The Google and
 * Facebook tests click the matching button and have Launcher answer the sign-in. They then check
 * home or the birth-date step, or the Google error when the sign-in is cancelled.
 */
package fr.almefen.app.ui.login.fragments

import android.widget.TextView
import backend.BackendServer
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Phone + password login: POST /login, then home; a wrong password shows the code's message.
 * Google / Facebook: the test answers the sign-in activity the app starts, as the service would,
 * with the served library's own result types; then POST /loginGoogle or /loginFacebook.
 */
@RunWith(RobolectricTestRunner::class)
class LoginNewFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server, session = false)
    }

    private fun screen(activity: MainActivity) = Launcher.host(activity).navController.currentDestination?.id

    private fun login(password: String): MainActivity {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        assertEquals(R.id.loginNewFragment, screen(activity))
        val binding = (Launcher.current(activity) as LoginNewFragment).binding
        // theRightPasswordGoesHome passes secret1, the password that is accepted for this phone
        // number.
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
        // Counting the tokens that map to user 1 proves that exactly one session was opened for
        // that user.
        assertEquals(1, server.tokens.values.count { it == 1 })
    }

    @Test
    fun aWrongPasswordShowsTheInvalidCredentialsMessage() {
        val activity = login("wrong99")
        assertEquals(R.id.loginNewFragment, screen(activity))
        assertEquals(activity.getString(R.string.login_invalid_credentials), activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }

    /** Taps the Google button and answers the sign-in activity with [email]'s account (none: the user cancelled). */
    private fun googleSignIn(email: String?): MainActivity {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        (Launcher.current(activity) as LoginNewFragment).binding.googleButton.performClick()
        Launcher.google(activity, email)
        repeat(3) { Launcher.idle() }
        return activity
    }

    @Test
    fun googleSignInOfAKnownAccountGoesHome() {
        // A known account: its providerId is g- followed by the e-mail and it has a birth date, so
        // the sign-in skips the birth-date step that the new-account test reaches.
        server.users[2] = User(2, "Gina", "gina@example.com", null, null, null).apply {
            activated = true
            providerId = "g-gina@example.com"
            birthDate = LocalDate.of(1991, 5, 6)
        }
        val activity = googleSignIn("gina@example.com")
        assertEquals(R.id.homePageFragment, screen(activity))
        // single() also proves that no other session was opened.
        assertEquals(2, server.tokens.values.single())
    }

    @Test
    fun googleSignInOfANewAccountAsksItsBirthDate() {
        val activity = googleSignIn("gina@example.com")
        assertEquals(R.id.birthDateFragment, screen(activity))
        // The new account is created with providerId g- followed by the e-mail, and its nickname
        // comes from the sign-in answer.
        assertEquals("Gina", server.users.values.single { it.providerId == "g-gina@example.com" }.nickname)
    }

    @Test
    fun aCancelledGoogleSignInShowsTheGoogleError() {
        val activity = googleSignIn(null)
        assertEquals(R.id.loginNewFragment, screen(activity))
        assertEquals(activity.getString(R.string.login_error_google), activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }

    @Test
    fun facebookLoginGoesHome() {
        server.users[2] = User(2, "Fred", "fred@example.com", null, null, null).apply {
            activated = true
            providerId = "fb-Fred"
            birthDate = LocalDate.of(1991, 5, 6)
        }
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        (Launcher.current(activity) as LoginNewFragment).binding.facebookButton.performClick()
        Launcher.facebook(activity, server, "Fred")
        // The Facebook path is idled five times instead of three before the destination is read.
        repeat(5) { Launcher.idle() }
        assertEquals(R.id.homePageFragment, screen(activity))
        assertEquals(2, server.tokens.values.single())
    }
}
