/*
 * Puts Play Core's FakeAppUpdateManager into the app's update service before each test, then
 * starts MainActivity and steps the fake through its update states. The fake's flags show which
 * Play screens the app asked for, and the snackbar's text and action are found in the activity's
 * views by Material's ids. Without an update, no dialog or snackbar appears and the start goes on
 * to home.
 */
package fr.almefen.app.services

import android.view.View
import android.widget.TextView
import app.di2.AppComponent
import backend.BackendServer
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import fr.almefen.app.App
import fr.almefen.app.Launcher
import fr.almefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The update check MainActivity makes at start, answered by Play Core's own FakeAppUpdateManager
 * (Play's update service is not rebuilt) put in the app's update service.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateServiceTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private lateinit var play: FakeAppUpdateManager

    @Before
    fun start() {
        Launcher.user(server)
        val app = RuntimeEnvironment.getApplication() as App
        val service = (app.generatedComponent() as AppComponent).appUpdateServiceProvider.get()
        play = FakeAppUpdateManager(app)
        // Overwrites the backing field of the service's lazy appUpdateManager with an
        // already-filled lazy, so the app's first access returns the fake; this must run before
        // MainActivity starts.
        AppUpdateService::class.java.getDeclaredField("appUpdateManager\$delegate").apply { isAccessible = true }.set(service, lazyOf(play))
    }

    @Test
    fun aDownloadedUpdateIsInstalledFromTheSnackbar() {
        // Version code 2 with the flexible type makes the fake report an update that the app can
        // start.
        play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        assertTrue(play.isConfirmationDialogVisible)
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        // Idling after the download completes lets the app react to the downloaded state before
        // its snackbar is read.
        Launcher.idle()
        assertEquals(activity.getString(R.string.updatePopupMsg), activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        Launcher.idle()
        assertTrue(play.isInstallSplashScreenVisible)
    }

    @Test
    fun withoutUpdateTheAppGoesHome() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        assertFalse(play.isConfirmationDialogVisible)
        // findViewById returns null because no snackbar was ever shown.
        assertNull(activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text))
        assertEquals(R.id.homePageFragment, Launcher.host(activity).navController.currentDestination?.id)
    }
}
