/*
 * Drives the SOS screen opened from home's fifth icon by moving the main looper's clock forward.
 * Six seconds pass the 5 s countdown, after which one alert from user 1 is on the server. The
 * audio test grants the recording permissions first, writes three bytes to the recorder's path and
 * moves the clock 16 s past the 15 s recording, after which the alert carries audio. A tap on the
 * button during the countdown leaves the alerts empty.
 */
package fr.almefen.app.ui.sos.sosChoc.fragments

import android.os.Looper
import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.ui.home.fragments.HomeNewFragment
import java.io.File
import java.time.Duration
import jalviza.SosChocScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The manual SOS screen counts down 5 s, then sends the SOS alert, then uploads 15 s of recording. */
@RunWith(RobolectricTestRunner::class)
class SosChocWrapperFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server)
    }

    private fun openSosScreen(): SosChocWrapperFragment {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        (Launcher.current(activity) as HomeNewFragment).binding.icon5.performClick()
        Launcher.idle()
        // The cast fails the test if the fifth icon led anywhere other than the SOS wrapper.
        return Launcher.current(activity) as SosChocWrapperFragment
    }

    @Test
    fun theCountdownSendsTheSos() {
        openSosScreen()
        // Nothing is sent while the countdown runs, so the alerts are still empty right after
        // opening.
        assertTrue(server.alerts.isEmpty())
        // idleFor runs the main-looper tasks due within 6 s, one second past the 5 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        Launcher.idle()
        assertEquals(1, server.alerts.values.single().userId)
    }

    @Test
    fun theRecordingIsUploadedWithTheAlert() {
        // The permissions are granted before the screen opens, so they are already in place when
        // the countdown ends and the recording screen is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
        val wrapper = openSosScreen()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        Launcher.idle()
        // Several screen fragments can be children of the wrapper, so the recorder is picked by
        // its screenType.
        val recorder = wrapper.childFragmentManager.fragments.filterIsInstance<SosChocScreenFragment>()
            .single { it.screenType == SosChocScreenType.sendAudio }
        // The microphone's output: Robolectric's MediaRecorder writes no file.
        File(recorder.recordingPath!!).writeBytes(byteArrayOf(1, 2, 3))
        // 16 s is one second past the 15 s recording, which gives the upload time to start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        Launcher.idle()
        assertNotNull(server.alerts.values.single().audio)
    }

    @Test
    fun cancellingDuringTheCountdownSendsNothing() {
        val wrapper = openSosScreen()
        // The tap comes before any looper time has passed, so it falls inside the countdown.
        wrapper.binding.button.performClick()
        Launcher.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        Launcher.idle()
        assertTrue(server.alerts.isEmpty())
    }
}
