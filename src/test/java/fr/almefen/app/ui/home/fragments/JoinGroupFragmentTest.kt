package fr.almefen.app.ui.home.fragments

import androidx.core.os.bundleOf
import backend.BackendServer
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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

    /** Home, then the join screen as an invite link's code leads there. */
    private fun join(code: String?): JoinGroupFragment {
        return Launcher.open(activity, R.id.action_homePageFragment_to_joinGroupFragment, bundleOf("groupId" to 1, "code" to code)) as JoinGroupFragment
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
