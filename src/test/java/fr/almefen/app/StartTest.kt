/*
 * Starts MainActivity against a fresh backend, idles, and reads the navigation host's current
 * destination, so that a missing session lands on login and a session the server knows lands on
 * home.
 */
package fr.almefen.app

import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: MainActivity in App, the splash, then login or home as the saved session says. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    /**
     * Idling before the read lets queued main-thread work settle, so the destination is the one
     * the start settled on.
     */
    private fun screenAfterStart(): Int? {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        return Launcher.host(activity).navController.currentDestination?.id
    }

    @Test
    fun withoutSessionTheLoginScreenShows() {
        assertEquals(R.id.loginNewFragment, screenAfterStart())
    }

    @Test
    fun aSavedSessionThatTheServerKnowsGoesHome() {
        Launcher.user(server)
        assertEquals(R.id.homePageFragment, screenAfterStart())
    }
}
