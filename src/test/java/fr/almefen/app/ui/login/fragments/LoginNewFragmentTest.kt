package fr.almefen.app.ui.login.fragments

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import backend.BackendServer
import backend.User
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.time.LocalDate
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    /** Taps the Google button and answers the sign-in activity with the account [id] (none: the user cancelled). */
    private fun googleSignIn(id: String?): MainActivity {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        (Launcher.current(activity) as LoginNewFragment).binding.googleButton.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val result = if (id == null) Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED))
            else Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(id, null, "gina@example.com", "Gina", "Gina", null, null, 0L, "obfuscated-$id", emptySet<Scope>()))
        shadowOf(activity).receiveResult(started.intent, if (id == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
        repeat(3) { Launcher.idle() }
        return activity
    }

    @Test
    fun googleSignInOfAKnownAccountGoesHome() {
        server.users[2] = User(2, "Gina", "gina@example.com", null, null, null).apply {
            activated = true
            providerId = "g-2"
            birthDate = LocalDate.of(1991, 5, 6)
        }
        val activity = googleSignIn("g-2")
        assertEquals(R.id.homePageFragment, screen(activity))
        assertEquals(2, server.tokens.values.single())
    }

    @Test
    fun googleSignInOfANewAccountAsksItsBirthDate() {
        val activity = googleSignIn("g-3")
        assertEquals(R.id.birthDateFragment, screen(activity))
        assertEquals("Gina", server.users.values.single { it.providerId == "g-3" }.nickname)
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
            providerId = "fb-2"
            birthDate = LocalDate.of(1991, 5, 6)
        }
        server.facebook["fb-token"] = mapOf("id" to "fb-2", "email" to "fred@example.com", "name" to "Fred")
        graphMeFromTheBackend()
        // Threads of its own: the SDK's shared pool may still be waiting on Graph's real address for earlier tests.
        FacebookSdk.setExecutor(Executors.newCachedThreadPool())
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        (Launcher.current(activity) as LoginNewFragment).binding.facebookButton.performClick()
        // FacebookActivity's answer: a token for the request it was started with.
        val started = shadowOf(activity).nextStartedActivityForResult
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)
        val token = AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-2", listOf("public_profile", "email"), null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))
        repeat(5) { Launcher.idle() }
        assertEquals(R.id.homePageFragment, screen(activity))
        assertEquals(2, server.tokens.values.single())
    }

    /**
     * Facebook Graph's "me" is answered by the backend: the SDK's address is https://graph.<domain> only, and the
     * JVM's HttpURLConnection refuses the chunked GET the SDK asks for (Android's accepts it). One factory a JVM.
     */
    private fun graphMeFromTheBackend() {
        if (System.getProperty("graph.me") != null) return
        System.setProperty("graph.me", "backend")
        val https = URL("https://localhost/") // the JVM's own https handler, for every other address
        URL.setURLStreamHandlerFactory { protocol -> if (protocol != "https") null else object : URLStreamHandler() {
            override fun openConnection(u: URL): URLConnection =
                if (u.host == "graph.facebook.com" && u.path.endsWith("/me")) GraphMe(u) else URL(https, u.toString()).openConnection()
        } }
    }

    private class GraphMe(url: URL) : HttpURLConnection(url) {
        private val backend by lazy { URL(System.getProperty(BackendServer.PROPERTY) + url.file).openConnection() as HttpURLConnection }
        override fun connect() {}
        override fun disconnect() {}
        override fun usingProxy() = false
        override fun getResponseCode() = backend.responseCode
        override fun getInputStream(): InputStream = backend.inputStream
        override fun getErrorStream(): InputStream? = backend.errorStream
    }
}
