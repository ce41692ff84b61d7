/*
 * Feeds link data straight into MainActivity's Branch callback and checks which screen each link
 * type lands on. Each link opens through the helper: it idles the main looper, and when the
 * activity started an intent flagged fromRestart, the helper launches that intent as a fresh
 * MainActivity; a null result means no restart happened. All tests share one in-memory backend,
 * seeded before each test with Bob, alert 50 and a family group, so the alert and group links
 * resolve against it.
 */
package fr.almefen.app

import android.content.Intent
import android.view.View
import fr.almefen.app.api.dto.AlertDTO
import backend.Alert
import backend.BackendServer
import fr.almefen.app.ui.home.fragments.JoinGroupFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The data of a Branch link, as Branch's client hands it to MainActivity's callback, routed by type. */
@RunWith(RobolectricTestRunner::class)
class MainActivityBranchLinkTest {
    /**
     * One backend per test instance, handed to the rule below through Launcher.backend; setup
     * seeds it and the assertions read its maps directly.
     */
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server, 2, "Bob")
        // Alert 50 is Bob's (user 2) at 48.85, 2.35, and the alertShared links and the shared map
        // link's coordinates depend on these values.
        server.alerts[50] = Alert(50, 2, 1, "Mugging", true, false, 48.85, 2.35)
        Launcher.family(server)
    }

    /** Opens a link of [data] in [activity]; returns the fresh MainActivity it restarted into, started as the system does, if it did. */
    private fun link(activity: MainActivity, vararg data: Pair<String, String>): MainActivity? {
        activity.branchCallback.onInitFinished(JSONObject(mapOf(*data)), null)
        Launcher.idle()
        // Only a started intent carrying fromRestart counts as a restart; another started
        // activity, or none, gives null, which the referral and no-session cases assert.
        val restart = shadowOf(activity).nextStartedActivity?.takeIf { it.getBooleanExtra("fromRestart", false) } ?: return null
        return Launcher.startMainActivity(restart).also { Launcher.idle() }
    }

    @Test
    fun eachLinkTypeOpensItsScreen() {
        Launcher.user(server)
        val activity = Launcher.startMainActivity()
        Launcher.idle()

        val alert = Launcher.host(link(activity, "type" to "alertShared", "alertId" to "50")!!).navController.currentBackStackEntry!!
        assertEquals(R.id.alertDetailFragment, alert.destination.id)
        assertEquals("Mugging", alert.arguments!!.getParcelable<AlertDTO>("alert")!!.description)

        val invitation = link(activity, "type" to "referentInvitation", "userId" to "2", "generatedAt" to "2026-12-01 10:00:00")!!
        assertEquals(R.id.becomeReferentFragment, Launcher.host(invitation).navController.currentDestination?.id)

        val join = link(activity, "type" to "groupInvitation", "groupId" to "1", "code" to "ABC123")!!
        (Launcher.current(join) as JoinGroupFragment).binding.actionButton.performClick()
        Launcher.idle()
        // The join click must add user 1 to group 1 on the server, so the group id and code from
        // the link reached the join.
        assertTrue(1 in server.groups[1]!!.members)

        // A referral link restarts nothing; its code is only kept on the branch service of the
        // activity that received it.
        assertNull(link(activity, "type" to "groupReferal", "code" to "REF42"))
        assertEquals("REF42", activity.branchService.code)
    }

    @Test
    fun sharingAnAlertSendsItsMapLinkThroughTheShareSheet() {
        Launcher.user(server)
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val alert = link(activity, "type" to "alertShared", "alertId" to "50")!!
        alert.findViewById<View>(R.id.view_235).performClick()
        Launcher.idle()
        val chooser = shadowOf(alert).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("https://www.google.com/maps/search/?api=1&query=48.85,2.35"))
    }

    @Test
    fun withoutSessionAnInvitationIsDropped() {
        Launcher.user(server, 1, "Alice", session = false)
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        // With no saved session, the invitation neither restarts the activity nor leaves a pending
        // event on the branch service.
        assertNull(link(activity, "type" to "groupInvitation", "groupId" to "1", "code" to "ABC123"))
        assertNull(activity.branchService.liveEvents.value)
    }
}
