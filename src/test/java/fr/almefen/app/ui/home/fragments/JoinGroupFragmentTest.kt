package fr.almefen.app.ui.home.fragments

import backend.BackendServer
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 35: an invite link opens the join screen, which shows the group and joins it with the link's code; without one a purchase is needed. */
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

    /** Home, then the join screen as an invite link with [code] leads there: Branch's callback, then MainActivity restarted into it. */
    private fun join(code: String?): JoinGroupFragment {
        activity.branchCallback.onInitFinished(JSONObject(mapOf("type" to "groupInvitation", "groupId" to "1", "code" to code)), null)
        Launcher.idle()
        val restarted = Launcher.startMainActivity(shadowOf(activity).nextStartedActivity)
        Launcher.idle()
        return Launcher.current(restarted) as JoinGroupFragment
    }

    @Test
    fun theLinksCodeMakesTheUserAMember() {
        val screen = join("ABC123")
        assertTrue(Launcher.texts(screen.requireView()).toString(), "Family" in Launcher.texts(screen.requireView()))
        screen.binding.actionButton.performClick()
        Launcher.idle()
        assertTrue(1 in server.groups[1]!!.members)
    }

    @Test
    fun withoutACodeOnlyAPaidJoinMakesAMember() {
        server.groups[1]!!.endingDate = Instant.now().plus(45, ChronoUnit.DAYS)
        val screen = join(null)
        screen.binding.actionButton.performClick()
        Launcher.idle()
        assertFalse(1 in server.groups[1]!!.members)
        // The store's answer to the purchase the join started; MainFragment turns it into the join.
        screen.inAppPurchaseService.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
            mutableListOf(Purchase("""{"productId":"temporary_subscription2","purchaseToken":"token-join","purchaseState":0,"quantity":1}""", "")))
        Launcher.idle()
        assertTrue(1 in server.groups[1]!!.members)
    }
}
