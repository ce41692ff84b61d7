/*
 * From home, the first icon opens the shock-detection tutorial, and its button leads back to a
 * HomeNewFragment; each cast fails the test if the current screen is not the one expected.
 */
package fr.almefen.app.ui.sos.sosChoc.fragments

import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.ui.home.fragments.HomeNewFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: the shock-detection tutorial, from home; its button dismisses it. */
@RunWith(RobolectricTestRunner::class)
class SosChocTutorialFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Test
    fun theButtonLeadsBackHome() {
        Launcher.user(server)
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        (Launcher.current(activity) as HomeNewFragment).binding.icon1.performClick()
        Launcher.idle()
        (Launcher.current(activity) as SosChocTutorialFragment).binding.button.performClick()
        Launcher.idle()
        assertTrue(Launcher.current(activity) is HomeNewFragment)
    }
}
