/*
 * Opens Bob's alert 50 from its map marker and checks the two actions of its detail screen. Setup
 * gives a last known GPS fix at Paris, the alert's own position, so a marker is tapped at 48.85,
 * 2.35. Joining adds user 1 to the alert's chat and moves to messages; reporting goes through the
 * options dialog's report button and records user 1 on the alert.
 */
package fr.almefen.app.ui.alert.fragments

import android.location.LocationManager
import android.widget.Button
import org.junit.Rule
import org.robolectric.shadows.ShadowDialog
import androidx.navigation.fragment.findNavController
import backend.Alert
import backend.BackendServer
import com.google.android.gms.maps.model.LatLng
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: the detail of somebody else's alert, opened from its marker on home's map; joining its chat. */
@RunWith(RobolectricTestRunner::class)
class AlertDetailFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
        server.alerts[50] = Alert(50, 2, 1, "Mugging", true, false, 48.85, 2.35)
        shadowOf(Launcher.gps()).setLastKnownLocation(LocationManager.GPS_PROVIDER, Launcher.paris())
    }

    private fun openDetail(activity: MainActivity): AlertDetailFragment {
        // Idling before the tap lets the start finish before the marker at the alert's position is
        // tapped.
        Launcher.idle()
        Launcher.tapMarker(LatLng(48.85, 2.35))
        return Launcher.current(activity) as AlertDetailFragment
    }

    @Test
    fun joiningTheChatOfTheAlertOpensItsMessages() {
        val activity = Launcher.startMainActivity()
        val detail = openDetail(activity)
        detail.binding.contentLayout.performClick()
        Launcher.idle()
        // single() fails unless exactly one chat is tied to alert 50.
        val chat = server.chats.values.single { it.alertId == 50 }
        assertTrue(1 in chat.members)
        assertEquals(R.id.messagesFragment, detail.findNavController().currentDestination?.id)
    }

    @Test
    fun reportingTheAlertFromItsOptionsReachesTheServer() {
        val activity = Launcher.startMainActivity()
        val detail = openDetail(activity)
        detail.binding.imageView.performClick()
        Launcher.idle()
        val report = detail.getString(R.string.global_report)
        // The dialog's buttons are searched through its window's view tree and chosen by their
        // text.
        Launcher.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>().first { it.text == report }.performClick()
        Launcher.idle()
        // The reports hold the ids of the reporting users, here only user 1.
        assertEquals(setOf(1), server.alerts[50]!!.reports)
    }
}
