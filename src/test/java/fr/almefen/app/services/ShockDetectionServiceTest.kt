/*
 * Checks that an accelerometer jolt followed by stillness makes the shock service start a chrono
 * on the backend, and that the collapsed SOS screen cancels it. Setup adds an accelerometer to the
 * shadow sensor manager. Robolectric does not run started services, so startApp creates and starts
 * the service itself from the intent MainActivity started. Sensor events are pushed straight to
 * the registered listeners, so nothing is detected unless the service registered one.
 */
package fr.almefen.app.services

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import fr.almefen.app.ui.home.fragments.HomeNewFragment
import fr.almefen.app.ui.sos.sosChoc.fragments.SosChocCancelFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** A shock then stillness starts the shock chrono on the backend; the collapsed SOS screen cancels it. */
@RunWith(RobolectricTestRunner::class)
class ShockDetectionServiceTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Added to the sensor manager in setup, so the service has an accelerometer to listen to.
     */
    private val accelerometer: Sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)

    @Before
    fun start() {
        Launcher.user(server)
        shadowOf(context.getSystemService(SensorManager::class.java)).addSensor(accelerometer)
    }

    /** Alice, in Bob's group, starts the app; with [sosShock] she turns shock detection on with home's option switch. */
    private fun startApp(sosShock: Boolean): MainActivity {
        Launcher.inFamily(server)
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        // The switch is clicked before started services are drained, so the start it causes is
        // found below.
        if (sosShock) (Launcher.current(activity) as HomeNewFragment).binding.premiumOption2.binding.toggleSwitch.performClick()
        // The test plays the system: it creates the service that MainActivity asked for, if it did.
        generateSequence { shadowOf(context as Application).nextStartedService }.firstOrNull { it.component?.className == ShockDetectionService::class.java.name }
            ?.let { Robolectric.buildService(ShockDetectionService::class.java, it).create().startCommand(0, 1) }
        return activity
    }

    /** A 40 m/s² jolt, then the phone lying still 46 s later. */
    private fun shockThenStillness() {
        // The two readings are 46 s apart by timestamp (1 s, then 47 s, in nanoseconds): 40 m/s²
        // on x, then only gravity, 9.81 on z.
        val manager = shadowOf(context.getSystemService(SensorManager::class.java))
        manager.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
            .setValues(floatArrayOf(40f, 0f, 0f)).setTimestamp(1_000_000_000L).build())
        manager.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
            .setValues(floatArrayOf(0f, 0f, 9.81f)).setTimestamp(47_000_000_000L).build())
        // Idling lets the chrono request reach the server before the assertions read it.
        Launcher.idle()
    }

    @Test
    fun aShockStartsTheChronoAndTheCollapsedScreenCancelsIt() {
        val activity = startApp(sosShock = true)
        shockThenStillness()
        val chrono = server.countdowns.single()
        // The chrono started by a shock is not a timer.
        assertFalse(chrono.isTimer)

        assertEquals(R.id.CollapsedSosFragment, Launcher.host(activity).navController.currentDestination?.id)
        val cancel = Launcher.current(activity) as SosChocCancelFragment
        cancel.requireView().findViewById<android.view.View>(R.id.action_button).performClick()
        Launcher.idle()
        assertTrue(server.countdowns.isEmpty())
    }

    @Test
    fun withShockDetectionOffAShockSendsNothing() {
        startApp(sosShock = false)
        shockThenStillness()
        // With the switch off, no service was created from a start intent, so no listener gets the
        // events and no chrono is sent.
        assertTrue(server.countdowns.isEmpty())
    }
}
