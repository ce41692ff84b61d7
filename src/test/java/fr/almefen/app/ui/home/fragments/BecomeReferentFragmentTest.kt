package fr.almefen.app.ui.home.fragments

import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.R
import fr.almefen.app.services.BranchService.BranchEvent
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 28: the referent link's date event opens the screen; accepting makes the user our referee. */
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
        activity.branchService.postEvent(BranchEvent.DateEvent(2, Date()))
        Launcher.idle()
        val fragment = Launcher.open(activity, R.id.becomeReferentFragment) as BecomeReferentFragment
        assertEquals("Bob", fragment.viewModel.user.value?.nickname)
        fragment.binding.button.performClick()
        Launcher.idle()
        assertEquals(1, server.users[2]!!.referentId)
        assertEquals(R.id.homePageFragment, Launcher.host(activity).navController.currentDestination?.id)
    }
}
