/*
 * Reaches the birth-date step through a Google sign-in answered with a new account, which has no
 * birth date. Choosing adult and submitting must store a birth date 18 years back and lead home. A
 * date given straight to the view model must be stored unchanged, so 30 December 1990 keeps its
 * year.
 */
package fr.almefen.app.ui.login.fragments

import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.R
import java.time.LocalDate
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Birth date after a provider sign-in without one: "adult" sends a date 18 years back (PUT /users/birthDate), then home. */
@RunWith(RobolectricTestRunner::class)
class UpdateBirthdateFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    /**
     * lazy, so each test starts MainActivity only on first use, inside birthDate.
     */
    private val activity by lazy { Launcher.startMainActivity() }

    /** The way in: Google's sign-in, answered with a new account, which has no birth date. */
    private fun birthDate(): UpdateBirthdateFragment {
        Launcher.idle()
        (Launcher.current(activity) as LoginNewFragment).binding.googleButton.performClick()
        Launcher.google(activity, "alice@example.com")
        repeat(3) { Launcher.idle() }
        return Launcher.current(activity) as UpdateBirthdateFragment
    }

    @Test
    fun choosingAdultSendsABirthDate18YearsBackAndGoesHome() {
        val binding = birthDate().binding
        binding.firstLayout.performClick()
        binding.submitButton.performClick()
        repeat(3) { Launcher.idle() }
        // Only the year is compared, since the day and month sent are not checked here.
        assertEquals(LocalDate.now().minusYears(18).year, server.users.values.single().birthDate?.year)
        assertEquals(R.id.homePageFragment, Launcher.host(activity).navController.currentDestination?.id)
    }

    @Test
    fun aBirthDateAtTheEndOfDecemberKeepsItsYear() {
        // Calls the view model directly without going through the views; the date sits a day
        // before the year's end, so its year must not change on the way to the server.
        birthDate().viewModel.updateBirthdate(GregorianCalendar(1990, Calendar.DECEMBER, 30).time)
        repeat(3) { Launcher.idle() }
        assertEquals(LocalDate.of(1990, 12, 30), server.users.values.single().birthDate)
    }
}
