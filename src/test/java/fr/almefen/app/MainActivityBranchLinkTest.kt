package fr.almefen.app

import android.content.Intent
import android.view.View
import app.ui.home.HomeFragmentDirections
import backend.Alert
import backend.BackendServer
import backend.Group
import fr.almefen.app.services.BranchService.BranchEvent
import fr.almefen.app.ui.home.fragments.JoinGroupFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 39: the data of a Branch link, as Branch's client hands it to MainActivity's callback, routed by type. */
@RunWith(RobolectricTestRunner::class)
class MainActivityBranchLinkTest {
    private val server = BackendServer()

    @Before
    fun start() {
        System.setProperty(BackendServer.PROPERTY, server.start().url)
        Launcher.user(server, 2, "Bob")
        server.alerts[50] = Alert(50, 2, 1, "Mugging", true, false, 48.85, 2.35)
        server.groups[1] = Group(1, "Family", 2, 0).apply { members[2] = 1; codes.add("ABC123") }
    }

    @After
    fun stop() = server.stop()

    /** Opens a link of [data] in [activity]; returns whether the activity restarted itself. */
    private fun link(activity: MainActivity, vararg data: Pair<String, String>): Boolean {
        activity.branchCallback.onInitFinished(JSONObject(mapOf(*data)), null)
        Launcher.idle()
        return shadowOf(activity).nextStartedActivity?.getBooleanExtra("fromRestart", false) == true
    }

    @Test
    fun eachLinkTypeIsRoutedToItsEvent() {
        Launcher.user(server)
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val branch = activity.branchService
        val nav = Launcher.host(activity).navController

        assertTrue(link(activity, "type" to "alertShared", "alertId" to "50"))
        val alert = (branch.liveEvents.value as BranchEvent.AlertEvent).alert
        assertEquals("Mugging", alert.description)

        assertTrue(link(activity, "type" to "referentInvitation", "userId" to "2", "generatedAt" to "2026-12-01 10:00:00"))
        assertEquals(2, (branch.liveEvents.value as BranchEvent.DateEvent).eventId)

        assertTrue(link(activity, "type" to "groupInvitation", "groupId" to "1", "code" to "ABC123"))
        val invitation = branch.liveEvents.value as BranchEvent.CodeEvent
        nav.navigate(HomeFragmentDirections.ActionToJoinGroup(invitation.eventId, invitation.code))
        Launcher.idle()
        (Launcher.host(activity).childFragmentManager.primaryNavigationFragment as JoinGroupFragment).binding.actionButton.performClick()
        Launcher.idle()
        assertTrue(1 in server.groups[1]!!.members)

        assertTrue(!link(activity, "type" to "groupReferal", "code" to "REF42"))
        assertEquals("REF42", branch.code)
    }

    @Test
    fun sharingAnAlertSendsItsMapLinkThroughTheShareSheet() {
        Launcher.user(server)
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        link(activity, "type" to "alertShared", "alertId" to "50")
        Launcher.host(activity).navController.navigate(HomeFragmentDirections.Companion.toAlertDetail((activity.branchService.liveEvents.value as BranchEvent.AlertEvent).alert))
        Launcher.idle()
        activity.findViewById<View>(R.id.view_235).performClick()
        Launcher.idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("https://www.google.com/maps/search/?api=1&query=48.85,2.35"))
    }

    @Test
    fun withoutSessionAnInvitationIsDropped() {
        Launcher.user(server, 1, "Alice", session = false)
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        assertTrue(!link(activity, "type" to "groupInvitation", "groupId" to "1", "code" to "ABC123"))
        assertNull(activity.branchService.liveEvents.value)
    }
}
