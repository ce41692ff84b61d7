package fr.almefen.app.ui.login.fragments

import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.R
import java.time.LocalDate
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

    @Test
    fun choosingAdultSendsABirthDate18YearsBackAndGoesHome() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        // The way in: Google's sign-in, answered with a new account, which has no birth date.
        (Launcher.current(activity) as LoginNewFragment).binding.googleButton.performClick()
        Launcher.google(activity, "alice@example.com")
        repeat(3) { Launcher.idle() }
        val binding = (Launcher.current(activity) as UpdateBirthdateFragment).binding
        binding.firstLayout.performClick()
        binding.submitButton.performClick()
        repeat(3) { Launcher.idle() }
        assertEquals(LocalDate.now().minusYears(18).year, server.users.values.single().birthDate?.year)
        assertEquals(R.id.homePageFragment, Launcher.host(activity).navController.currentDestination?.id)
    }
}
