/*
 * Drives the home screen inside a Robolectric-run main activity against an in-process
 * BackendServer. Each test seeds the server's alerts, users, groups or referral codes before
 * opening home, and reads them back afterwards. The @Before step registers the user and fixes the
 * GPS last known location, so the camera and the alert query start from the point held in paris.
 * Each test opens home through openHome and acts through the fragment's binding. It then lets
 * queued work run with Launcher.idle or settle before asserting on server state, the clustered
 * markers, a snackbar or the current destination.
 */
package fr.almefen.app.ui.home.fragments

import android.location.LocationManager
import android.os.Looper
import backend.Alert
import backend.BackendServer
import com.google.android.gms.maps.model.LatLng
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import android.view.View
import android.widget.TextView
import fr.almefen.app.Store
import fr.almefen.app.ui.alert.fragments.AlertDetailFragment
import fr.almefen.app.ui.conversations.fragments.ConversationsFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs: home's map loads the alerts around the user (date filter included); home's extras. */
@RunWith(RobolectricTestRunner::class)
class HomeNewFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    /**
     * The user's expected position after start(). Alerts at 48.851, 2.351 or 48.849, 2.349 are
     * 0.001 degrees off on each axis and count as near, while 45.76, 4.83 is about three degrees
     * away.
     */
    private val paris = LatLng(48.85, 2.35)

    @Before
    fun start() {
        Launcher.user(server)
        shadowOf(Launcher.gps()).setLastKnownLocation(LocationManager.GPS_PROVIDER, Launcher.paris())
    }

    /** Home, with the map ready (the maps stand-in) and its camera settled on the user. */
    private fun openHome(): HomeNewFragment {
        val activity = Launcher.startMainActivity()
        settle()
        // If home is not the primary navigation destination once things settle, the as cast fails
        // the test outright instead of handing back null.
        return Launcher.host(activity).childFragmentManager.primaryNavigationFragment as HomeNewFragment
    }

    /**
     * Drains queued work, then advances the main looper by one second so delayed posts run, then
     * drains again for whatever those posts queued. Tests call it after any click that reaches the
     * server or moves the camera.
     */
    private fun settle() {
        Launcher.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Launcher.idle()
    }

    /**
     * Returns null when no snackbar text view is attached to the activity, so an assertion against
     * it reports null instead of throwing.
     */
    private fun snackbar(home: HomeNewFragment) =
        home.requireActivity().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * The !! fails if the map's cluster manager is not built yet. Ids come in the algorithm's item
     * order, which is why the two-alert check compares sets.
     */
    private fun shown(home: HomeNewFragment) = home.primaryClusterManager!!.algorithm.items.map { it.place.id }

    @Test
    fun anAlertNearTheUserShowsOnTheMap() {
        server.alerts[50] = Alert(50, 1, 1, "Mugging", true, false, 48.851, 2.351)
        server.alerts[51] = Alert(51, 1, 1, "Far away", true, false, 45.76, 4.83)
        val home = openHome()
        assertEquals(paris, home.locationHelper.location.value)
        // Only alert 50 passes the distance filter; 51 stays off the map.
        assertEquals(listOf(50), shown(home))
    }

    @Test
    fun aDateFilterAsksForTheArchivedAlertsOfThoseDays() {
        server.alerts[50] = Alert(50, 1, 1, "Mugging", true, false, 48.851, 2.351)
        server.alerts[52] = Alert(52, 1, 1, "Old fight", true, false, 48.849, 2.349).apply { archived = true }
        val home = openHome()
        // With no date filter, both the live alert and the archived one are shown.
        assertEquals(setOf(50, 52), shown(home).toSet())
        home.binding.row3.performClick()
        Launcher.idle()
        val dialog = home.childFragmentManager.fragments.filterIsInstance<ChooseDateDialog>().single()
        dialog.binding.seekBar.progress = 7
        dialog.dismiss()
        settle()
        // After progress 7 and dismissal, only archived alert 52 is left. The filtered result
        // replaces the first set instead of adding to it.
        assertEquals(listOf(52), shown(home))
    }

    @Test
    fun theDateDialogIsShownAgainAfterARotation() {
        openHome().binding.row3.performClick()
        Launcher.idle()
        // recreate rebuilds the activity; the dialog must come back exactly once through the
        // restored child fragments.
        val activity = Launcher.controller.recreate().get()
        Launcher.idle()
        assertEquals(1, Launcher.current(activity).childFragmentManager.fragments.filterIsInstance<ChooseDateDialog>().size)
    }

    @Test
    fun aReferralCodeIsCreatedAndShown() {
        val home = openHome()
        home.binding.actionButton.performClick()
        settle()
        // Exactly one code must exist. The pair's first element is the owner id, expected to be
        // user 1, and the key is the text the snackbar must show.
        val (code, owner) = server.referralCodes.entries.single().let { it.key to it.value.first }
        assertEquals(1, owner)
        assertEquals(code, snackbar(home))
    }

    @Test
    fun theCurrentAlertCardShowsOnlyWithTheUsersAlertAndOpensIt() {
        // Home is launched first with no alert on the server, then again after alert 50 is added,
        // so the card's visibility follows the server state read at start.
        assertEquals(View.GONE, openHome().binding.card3.visibility)
        server.alerts[50] = Alert(50, 1, 1, "Mugging", true, false, 48.851, 2.351)
        val home = openHome()
        assertEquals(View.VISIBLE, home.binding.card3.visibility)
        home.binding.card3.performClick()
        settle()
        assertTrue(Launcher.current(home.requireActivity() as MainActivity) is AlertDetailFragment)
    }

    @Test
    fun theShownPerimeterIsTheOneValidated() {
        // Seeding 12 lets the dialog title be checked as "12 km", and shows that validating leaves
        // the stored radius at 12 while closing the dialog.
        server.users[1]!!.radiusOfAction = 12
        val home = openHome()
        home.binding.row4.performClick()
        Launcher.idle()
        val dialog = home.childFragmentManager.fragments.filterIsInstance<ChoosePerimeterDialog>().single()
        assertEquals("12 km", dialog.binding.titleText.text.toString())
        dialog.binding.valueText.performClick()
        settle()
        assertEquals(12, server.users[1]!!.radiusOfAction)
        assertTrue(home.childFragmentManager.fragments.none { it is ChoosePerimeterDialog })
    }

    @Test
    fun withoutAGroupTheOptionsStayLocked() {
        val home = openHome()
        val timer = home.binding.premiumOption1.binding
        assertEquals(View.GONE, timer.toggleSwitch.visibility)
        assertEquals(View.VISIBLE, timer.rightIcon.visibility)
        // Without a group, the timer option keeps its lock icon and hides its switch, and a tap
        // leaves home as the current screen.
        timer.container.performClick()
        settle()
        assertTrue(Launcher.current(home.requireActivity() as MainActivity) is HomeNewFragment)
    }

    @Test
    fun aGroupsRowTurnsSharingThePositionWithItOnAndOff() {
        Launcher.inFamily(server)
        val home = openHome()
        // A lambda rather than a value, because the recycler view may rebind its first child after
        // each settle. Each click and check reads the row present at that moment.
        val row = { home.binding.recyclerView.getChildAt(0) }
        assertTrue("Family" in Launcher.texts(row()))
        row().performClick()
        settle()
        // Each tap flips the user's entry in group 1's members between 1 and 0.
        assertEquals(1, server.groups[1]!!.members[1])
        row().performClick()
        settle()
        assertEquals(0, server.groups[1]!!.members[1])
    }

    @Test
    fun theSavedAddressesTapOpensTheChats() {
        val home = openHome()
        val activity = home.requireActivity() as MainActivity
        home.binding.backButton.performClick()
        settle()
        assertTrue(Launcher.current(activity) is ConversationsFragment)
    }

    @Test
    fun theTrialTapOpensThePurchaseAndARefusedPaymentGrantsNothing() {
        val home = openHome()
        Store.open(state = null)
        home.binding.contentLayout.performClick()
        settle()
        // The billing flow was launched and the store refused the payment: MainFragment shows the payment error.
        assertEquals(home.getString(R.string.join_group_error_payment), snackbar(home))
        assertFalse(home.premiumViewModel.isPremium())
        // An empty groups map shows that the refused payment created no group on the server.
        assertTrue(server.groups.isEmpty())
    }
}
