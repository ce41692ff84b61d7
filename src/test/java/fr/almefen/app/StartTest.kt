package fr.almefen.app

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.User
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: MainActivity in App, the splash, then login or home as the saved session says. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = BackendServer()

    @Before
    fun start() {
        System.setProperty(BackendServer.PROPERTY, server.start().url)
    }

    @After
    fun stop() = server.stop()

    private fun screenAfterStart(): Int? {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    @Test
    fun withoutSessionTheLoginScreenShows() {
        assertEquals(R.id.loginNewFragment, screenAfterStart())
    }

    @Test
    fun aSavedSessionThatTheServerKnowsGoesHome() {
        server.users[1] = User(1, "Alice", "alice@example.com", "612345678", "+33", "secret1").apply {
            activated = true
            birthDate = LocalDate.of(1990, 3, 2)
        }
        server.tokens["token-1"] = 1
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putString("AUTH_TOKEN", "token-1").commit()
        assertEquals(R.id.homePageFragment, screenAfterStart())
    }
}
