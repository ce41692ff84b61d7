package fr.almefen.app.ui.sos.sosChoc.fragments

import android.content.Context
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.R
import java.io.File
import java.time.Duration
import jalviza.SosChocScreenFragment
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 20: the manual SOS screen counts down 5 s, then sends the SOS alert, then uploads 15 s of recording. */
@RunWith(RobolectricTestRunner::class)
class SosChocWrapperFragmentTest {
    private val server = BackendServer()

    @Before
    fun start() {
        System.setProperty(BackendServer.PROPERTY, server.start().url)
        server.users[1] = User(1, "Alice", "alice@example.com", "612345678", "+33", "secret1").apply {
            activated = true
            birthDate = LocalDate.of(1990, 3, 2)
        }
        server.tokens["token-1"] = 1
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putString("AUTH_TOKEN", "token-1").commit()
    }

    @After
    fun stop() = server.stop()

    private fun openSosScreen(): NavHostFragment {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.sosChocWrapperFragment)
        Launcher.idle()
        return host
    }

    @Test
    fun theCountdownSendsTheSos() {
        openSosScreen()
        assertTrue(server.alerts.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        Launcher.idle()
        assertEquals(1, server.alerts.values.single().userId)
    }

    @Test
    fun theRecordingIsUploadedWithTheAlert() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
        val host = openSosScreen()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        Launcher.idle()
        val wrapper = host.childFragmentManager.primaryNavigationFragment as SosChocWrapperFragment
        val recorder = wrapper.childFragmentManager.fragments.filterIsInstance<SosChocScreenFragment>()
            .single { it.screenType == SosChocScreenType.sendAudio }
        // The microphone's output: Robolectric's MediaRecorder writes no file.
        File(recorder.recordingPath!!).writeBytes(byteArrayOf(1, 2, 3))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        Launcher.idle()
        assertNotNull(server.alerts.values.single().audio)
    }

    @Test
    fun cancellingDuringTheCountdownSendsNothing() {
        val host = openSosScreen()
        val wrapper = host.childFragmentManager.primaryNavigationFragment as SosChocWrapperFragment
        wrapper.binding.button.performClick()
        Launcher.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        Launcher.idle()
        assertTrue(server.alerts.isEmpty())
    }
}
