/*
 * Runs a paid group join from the invitation screen, against the in-test store and the backend.
 * Group 1 belongs to Bob and ends 60 days from now, so joining it needs a temporary purchase;
 * clearing that date makes it a subscription group, which the default Play client leaves unpaid.
 * The pending test keeps the store so it can complete the purchase later with pay.
 */
package fr.almefen.app.services

import androidx.navigation.fragment.findNavController
import app.core.PurchaseWaiting
import backend.BackendServer
import backend.Group
import fr.almefen.app.Launcher
import fr.almefen.app.R
import fr.almefen.app.Store
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A paid join of a temporary group, through the store that a test sets as the app's billing client
 * (Play's own answers unpaid here).
 */
@RunWith(RobolectricTestRunner::class)
class InAppPurchaseServiceTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
        // Bob (user 2) is the only member, and user 1 starts outside, so the membership checks
        // show whether the join went through.
        server.groups[1] = Group(1, "Family", 2, 0).apply { members[2] = 1; endingDate = Instant.now().plus(60, ChronoUnit.DAYS) }
    }

    @Test
    fun aPendingPurchaseIsSavedAndGrantedOnceCompleted() {
        // State 4 makes every flow answer with a pending purchase.
        val store = Store.open(4)
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        Launcher.invitation(activity).binding.actionButton.performClick()
        Launcher.idle()
        // The pending purchase is saved with token play-temporary_subscription2 for group 1, and
        // user 1 has not joined yet.
        assertEquals(listOf(PurchaseWaiting("play-temporary_subscription2", 1, false, null)), activity.sharedPreferencesService.getPurchasesWaiting())
        assertFalse(1 in server.groups[1]!!.members)

        // Completed later, the store hands it on; it goes to the group's server call with the group saved while it waited.
        store.pay(0)
        Launcher.idle()
        assertTrue(1 in server.groups[1]!!.members)
    }

    @Test
    fun aSubscriptionGroupIsNotJoinedUnpaid() {
        server.groups[1]!!.endingDate = null
        // No Store.open here: the join gets no paid purchase, so user 1 stays out and the screen
        // stays on joinGroupFragment.
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val join = Launcher.invitation(activity)
        join.binding.actionButton.performClick()
        Launcher.idle()
        assertFalse(1 in server.groups[1]!!.members)
        assertEquals(R.id.joinGroupFragment, join.findNavController().currentDestination?.id)
    }
}
