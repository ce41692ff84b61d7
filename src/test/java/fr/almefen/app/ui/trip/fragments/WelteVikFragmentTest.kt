package fr.almefen.app.ui.trip.fragments

import androidx.core.os.bundleOf
import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.R
import fr.almefen.app.ui.trip.viewModels.EmergencyNumberUI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: travel information for a place picked on home: its country, local time and emergency numbers. */
@RunWith(RobolectricTestRunner::class)
class WelteVikFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server)
    }

    @Test
    fun theCountryTimeAndEmergencyNumbersOfParisShow() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val trip = Launcher.open(activity, R.id.action_homePageFragment_to_welteVikFragment,
            bundleOf("lat" to 48.85f, "lng" to 2.35f, "placeName" to "Paris", "countryCode" to "FR")) as WelteVikFragment
        assertTrue(Launcher.texts(trip.binding.root).contains("France"))
        assertTrue(trip.viewModel.timezone.value!!.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertEquals(listOf("15", "17", "18", "112"), trip.viewModel.emergencyNumbers.value!!.map { it.number })
        assertEquals(4, trip.urgencePhoneAdapter.itemCount)
        assertEquals(EmergencyNumberUI.EmergencyNumberType.ambulance, trip.viewModel.emergencyNumbers.value!!.first().numberType)
    }
}
