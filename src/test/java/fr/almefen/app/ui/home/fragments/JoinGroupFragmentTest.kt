/*
 * Covers the group join screen opened from an invitation. Setup seeds two users and a family
 * group, then starts MainActivity once for both tests. With the link's code, one click on
 * actionButton makes user 1 a member of group 1. Without a code, the same click goes through the
 * store. A refused payment (store state null) adds nothing, and after the store's state is set to
 * 0 a second click makes the user a member.
 */
package fr.almefen.app.ui.home.fragments

import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.Store
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An invite link opens the join screen, which shows the group and joins it with the link's code; without one a purchase is needed. */
@RunWith(RobolectricTestRunner::class)
class JoinGroupFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
        Launcher.family(server)
        activity = Launcher.startMainActivity()
        Launcher.idle()
    }

    @Test
    fun theLinksCodeMakesTheUserAMember() {
        val screen = Launcher.invitation(activity, "ABC123")
        // The first argument is the failure message, which prints every text found on the screen.
        assertTrue(Launcher.texts(screen.requireView()).toString(), "Family" in Launcher.texts(screen.requireView()))
        screen.binding.actionButton.performClick()
        Launcher.idle()
        assertTrue(1 in server.groups[1]!!.members)
    }

    @Test
    fun withoutACodeOnlyAPaidJoinMakesAMember() {
        // The group's ending date is moved 45 days ahead before the join screen opens.
        server.groups[1]!!.endingDate = Instant.now().plus(45, ChronoUnit.DAYS)
        // The store refuses the payment, then takes it; MainFragment turns the purchase into the join.
        val store = Store.open(null)
        val screen = Launcher.invitation(activity)
        screen.binding.actionButton.performClick()
        Launcher.idle()
        assertFalse(1 in server.groups[1]!!.members)
        // The same store object is changed between the two clicks, so the second purchase is the
        // one that goes through.
        store.state = 0
        screen.binding.actionButton.performClick()
        Launcher.idle()
        assertTrue(1 in server.groups[1]!!.members)
    }
}
