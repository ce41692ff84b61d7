/*
 * Checks two parts of location sharing: a simulated GPS fix reaching the server once home's switch
 * is on, and the location service starting when the process goes to the background. The process
 * lifecycle is moved by hand, and started services are drained from the application's shadow to
 * find the service's start intent.
 */
package fr.almefen.app.services

import android.location.LocationManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.ui.home.fragments.HomeNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The user's position reaches the server; when the app goes to the background the location service starts. */
@RunWith(RobolectricTestRunner::class)
class LocationInBackgroundServiceTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Launcher.user(server)
        Launcher.gps()
    }

    @Test
    fun thePositionIsSentAndTheServiceStartsInTheBackground() {
        // Alice, in Bob's group, turns background location on with home's option switch.
        Launcher.inFamily(server)
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        (Launcher.current(activity) as HomeNewFragment).binding.premiumOption3.binding.toggleSwitch.performClick()
        // The Paris fix is compared below with 48.85, 2.35, within 0.001 degrees.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Launcher.paris())
        Launcher.idle()
        assertEquals(48.85, server.users[1]!!.lat!!, 0.001)
        assertEquals(2.35, server.users[1]!!.lng!!, 0.001)

        // The process lifecycle (lifecycle-process's provider, which Robolectric does not start) says the app went to the background.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // ON_START comes first so that ON_STOP is a real move from started to created; from
        // CREATED, ON_STOP alone would leave the state unchanged and notify no observer.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // Draining every started service keeps the check independent of other services started
        // earlier.
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertTrue(started.any { it.component?.className == LocationInBackgroundService::class.java.name && it.action == LocationInBackgroundService.ACTION_START_SERVICE })
    }
}
