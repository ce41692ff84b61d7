package fr.almefen.app.ui.home.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import backend.BackendServer
import backend.Group
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 35: an invite link opens the join screen, which shows the group and joins it with the link's code; without one a purchase is needed. */
@RunWith(RobolectricTestRunner::class)
class JoinGroupFragmentTest {
    private val server = BackendServer()
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        System.setProperty(BackendServer.PROPERTY, server.start().url)
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
        server.groups[1] = Group(1, "Family", 2, 0).apply { members[2] = 1; codes.add("ABC123") }
        activity = Launcher.startMainActivity()
        Launcher.idle()
    }

    @After
    fun stop() = server.stop()

    /** Home, then the join screen as an invite link's code leads there. */
    private fun join(code: String?): JoinGroupFragment {
        val host = Launcher.host(activity)
        host.navController.navigate(R.id.action_homePageFragment_to_joinGroupFragment, bundleOf("groupId" to 1, "code" to code))
        Launcher.idle()
        return host.childFragmentManager.fragments.last() as JoinGroupFragment
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theLinksCodeMakesTheUserAMember() {
        val screen = join("ABC123")
        assertTrue(texts(screen.requireView()).toString(), "Family" in texts(screen.requireView()))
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
        Launcher.host(activity).navController.navigate(R.id.mainFragment)
        Launcher.idle()
        assertTrue(1 in server.groups[1]!!.members)
    }
}
