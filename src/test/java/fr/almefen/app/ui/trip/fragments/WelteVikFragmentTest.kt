package fr.almefen.app.ui.trip.fragments

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import backend.BackendServer
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import fr.almefen.app.ui.trip.viewModels.EmergencyNumberUI
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job: travel information for a place picked on home: its country, local time and emergency numbers. */
@RunWith(RobolectricTestRunner::class)
class WelteVikFragmentTest {
    private val server = BackendServer()

    @Before
    fun start() {
        System.setProperty(BackendServer.PROPERTY, server.start().url)
        server.users[1] = User(1, "Alice", "alice@example.com", "612345678", "+33", "secret1").apply {
            activated = true
            birthDate = LocalDate.of(1990, 3, 2)
        }
        server.tokens["token-1"] = 1
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putString("AUTH_TOKEN", "token-1").commit()
    }

    @After
    fun stop() = server.stop()

    private fun current(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theCountryTimeAndEmergencyNumbersOfParisShow() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        current(activity).findNavController().navigate(R.id.action_homePageFragment_to_welteVikFragment,
            bundleOf("lat" to 48.85f, "lng" to 2.35f, "placeName" to "Paris", "countryCode" to "FR"))
        Launcher.idle()
        val trip = current(activity) as WelteVikFragment
        assertTrue(texts(trip.binding.root).contains("France"))
        assertTrue(trip.viewModel.timezone.value!!.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertEquals(listOf("15", "17", "18", "112"), trip.viewModel.emergencyNumbers.value!!.map { it.number })
        assertEquals(4, trip.urgencePhoneAdapter.itemCount)
        assertEquals(EmergencyNumberUI.EmergencyNumberType.ambulance, trip.viewModel.emergencyNumbers.value!!.first().numberType)
    }
}
