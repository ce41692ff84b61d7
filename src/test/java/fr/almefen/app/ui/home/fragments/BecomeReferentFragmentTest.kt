package fr.almefen.app.ui.home.fragments

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.R
import fr.almefen.app.services.BranchService.BranchEvent
import java.time.LocalDate
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 28: the referent link's date event opens the screen; accepting makes the user our referee. */
@RunWith(RobolectricTestRunner::class)
class BecomeReferentFragmentTest {
    private val server = BackendServer()

    @Before
    fun start() {
        System.setProperty(BackendServer.PROPERTY, server.start().url)
        for ((id, name) in listOf(1 to "Alice", 2 to "Bob")) {
            server.users[id] = User(id, name, "$name@example.com", "61234567$id", "+33", "secret1").apply {
                activated = true
                birthDate = LocalDate.of(1990, 3, 2)
            }
        }
        server.tokens["token-1"] = 1
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putString("AUTH_TOKEN", "token-1").commit()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun acceptingMakesAliceBobsReferent() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        activity.branchService.postEvent(BranchEvent.DateEvent(2, Date()))
        Launcher.idle()
        host.navController.navigate(R.id.becomeReferentFragment)
        Launcher.idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as BecomeReferentFragment
        assertEquals("Bob", fragment.viewModel.user.value?.nickname)
        fragment.binding.button.performClick()
        Launcher.idle()
        assertEquals(1, server.users[2]!!.referentId)
        assertEquals(R.id.homePageFragment, host.navController.currentDestination?.id)
    }
}
