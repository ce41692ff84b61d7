package fr.almefen.app.ui.alert.fragments

import android.widget.Button
import org.junit.Rule
import org.robolectric.shadows.ShadowDialog
import androidx.navigation.fragment.findNavController
import app.ui.home.HomeFragmentDirections
import backend.Alert
import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import fr.almefen.app.api.dto.AlertDTO
import fr.almefen.app.api.dto.AlertTypeCategory
import fr.almefen.app.api.dto.AlertTypeDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: the detail of somebody else's alert, opened from home; joining its chat. */
@RunWith(RobolectricTestRunner::class)
class AlertDetailFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
        server.alerts[50] = Alert(50, 2, 1, "Mugging", true, false, 48.85, 2.35)
    }

    private fun openDetail(activity: MainActivity): AlertDetailFragment {
        Launcher.idle()
        val alert = AlertDTO(50, "Mugging", true, false, 48.85, 2.35, AlertTypeDTO(1, "Aggression", AlertTypeCategory.violence, "aggression"), null, null, false)
        Launcher.current(activity).findNavController().navigate(HomeFragmentDirections.Companion.toAlertDetail(alert))
        Launcher.idle()
        return Launcher.current(activity) as AlertDetailFragment
    }

    @Test
    fun joiningTheChatOfTheAlertOpensItsMessages() {
        val activity = Launcher.startMainActivity()
        val detail = openDetail(activity)
        detail.binding.contentLayout.performClick()
        Launcher.idle()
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
        Launcher.views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>().first { it.text == report }.performClick()
        Launcher.idle()
        assertEquals(setOf(1), server.alerts[50]!!.reports)
    }
}
