package fr.almefen.app.services

import app.core.PurchaseWaiting
import app.ui.home.HomeFragmentDirections
import backend.BackendServer
import backend.Group
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import fr.almefen.app.Launcher
import fr.almefen.app.R
import fr.almefen.app.ui.home.fragments.JoinGroupFragment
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
 * Job 41: a paid join of a temporary group. Billing answers unpaid here, so only the test hands the app a
 * purchase, through the service's PurchasesUpdatedListener, as Play's billing client would.
 */
@RunWith(RobolectricTestRunner::class)
class InAppPurchaseServiceTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
        server.groups[1] = Group(1, "Family", 2, 0).apply { members[2] = 1; endingDate = Instant.now().plus(60, ChronoUnit.DAYS) }
    }

    @Test
    fun aPendingPurchaseIsSavedAndNothingIsGrantedWithoutOne() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val nav = Launcher.host(activity).navController
        nav.navigate(HomeFragmentDirections.ActionToJoinGroup(1, null))
        Launcher.idle()
        val join = Launcher.host(activity).childFragmentManager.primaryNavigationFragment as JoinGroupFragment
        join.binding.actionButton.performClick()
        Launcher.idle()
        assertFalse(1 in server.groups[1]!!.members)

        val pending = Purchase("""{"orderId":"GPA.1","packageName":"fr.almefen.app","productId":"temporary_subscription2","purchaseTime":1,"purchaseState":4,"purchaseToken":"play-token-1","quantity":1}""", "signature")
        join.inAppPurchaseService.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), mutableListOf(pending))
        Launcher.idle()
        assertEquals(listOf(PurchaseWaiting("play-token-1", 1, false, null)), activity.sharedPreferencesService.getPurchasesWaiting())
        assertFalse(1 in server.groups[1]!!.members)

        // Completed later, it is handed on to the group's server call with the group saved while it waited.
        val done = Purchase(pending.originalJson.replace("\"purchaseState\":4", "\"purchaseState\":0"), "signature")
        join.inAppPurchaseService.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), mutableListOf(done))
        Launcher.idle()
        assertTrue(1 in server.groups[1]!!.members)
    }

    @Test
    fun aSubscriptionGroupIsNotJoinedUnpaid() {
        server.groups[1]!!.endingDate = null
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        Launcher.host(activity).navController.navigate(HomeFragmentDirections.ActionToJoinGroup(1, null))
        Launcher.idle()
        (Launcher.host(activity).childFragmentManager.primaryNavigationFragment as JoinGroupFragment).binding.actionButton.performClick()
        Launcher.idle()
        assertFalse(1 in server.groups[1]!!.members)
        assertEquals(R.id.joinGroupFragment, Launcher.host(activity).navController.currentDestination?.id)
    }
}
