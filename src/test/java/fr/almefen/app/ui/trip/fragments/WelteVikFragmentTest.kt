/*
 * Drives the app under Robolectric from the home screen to the trip screen for Paris and checks
 * the country, local time and emergency numbers shown there, then checks that the Money
 * information row opens WelteVikPdfFragment. Each test gets its own BackendServer, which is handed
 * to the Launcher rule and then to Launcher.user before the test body runs.
 */
package fr.almefen.app.ui.trip.fragments

import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.ui.home.fragments.HomeNewFragment
import fr.almefen.app.ui.trip.viewModels.EmergencyNumberUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: travel information for a place picked on home: its country, local time, emergency numbers and information pages. */
@RunWith(RobolectricTestRunner::class)
class WelteVikFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server)
    }

    @Test
    fun theCountryTimeEmergencyNumbersAndInformationOfParisShow() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        // Home's place search, answered by the search screen with Paris.
        (Launcher.current(activity) as HomeNewFragment).binding.closeButton.performClick()
        Launcher.place(activity, "Paris", 48.85, 2.35, "FR")
        Launcher.idle()
        val trip = Launcher.current(activity) as WelteVikFragment
        assertTrue(Launcher.texts(trip.binding.root).contains("France"))
        // Only the shape of the time is checked (a four-digit year, then two-digit fields), not
        // its value, so the clock cannot fail the test.
        assertTrue(trip.viewModel.timezone.value!!.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertTrue(Launcher.texts(trip.binding.urgenceNumbersList).containsAll(listOf("15", "17", "18", "112")))
        assertEquals(EmergencyNumberUI.EmergencyNumberType.ambulance, trip.viewModel.emergencyNumbers.value!!.first().numberType)
        // The country's information rows; a row opens its page.
        val rows = trip.binding.informationsList
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { "Money" in Launcher.texts(it) }.performClick()
        Launcher.idle()
        assertTrue(Launcher.current(activity) is WelteVikPdfFragment)
    }
}
