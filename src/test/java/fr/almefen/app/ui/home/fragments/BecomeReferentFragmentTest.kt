/*
 * Follows a referent invitation from the link callback to its acceptance. The test hands
 * MainActivity's branchCallback a JSON payload of type referentInvitation for user 2, stamped with
 * the current time. It then starts the activity that the callback launched and lands on
 * BecomeReferentFragment, whose view model must have loaded user 2. Clicking its button must set
 * user 2's referentId to 1 on the server and go back to home. After that, the ProfileFragment on
 * the My Space wrapper's tab 2 must list user 2's nickname.
 */
package fr.almefen.app.ui.home.fragments

import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.R
import fr.almefen.app.ui.mySpace.profile.fragments.ProfileFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The referent link's date event opens the screen; accepting makes the user our referee, whom our profile then lists. */
@RunWith(RobolectricTestRunner::class)
class BecomeReferentFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
    }

    @Test
    fun acceptingMakesAliceBobsReferent() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        // Bob's referent link, as Branch's client hands it to MainActivity, which restarts into the screen.
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        activity.branchCallback.onInitFinished(JSONObject(mapOf("type" to "referentInvitation", "userId" to "2", "generatedAt" to now)), null)
        Launcher.idle()
        // nextStartedActivity is the intent the callback started; the screen is reached only
        // through a new MainActivity built from it.
        val restarted = Launcher.startMainActivity(shadowOf(activity).nextStartedActivity)
        Launcher.idle()
        val fragment = Launcher.current(restarted) as BecomeReferentFragment
        assertEquals("Bob", fragment.viewModel.user.value?.nickname)
        fragment.binding.button.performClick()
        Launcher.idle()
        assertEquals(1, server.users[2]!!.referentId)
        assertEquals(R.id.homePageFragment, Launcher.host(restarted).navController.currentDestination?.id)
        // Alice's own profile lists Bob among her referees.
        val wrapper = Launcher.mySpace(restarted)
        Launcher.tab(wrapper, 2)
        // single() fails the test unless exactly one ProfileFragment is attached to the wrapper
        // after the tab switch.
        val profile = wrapper.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        assertTrue("Bob" in Launcher.texts(profile.binding.recyclerView))
    }
}
