package fr.almefen.app.ui.login.fragments

import android.content.Context
import backend.BackendServer
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Birth date after a provider sign-in without one: "adult" sends a date 18 years back (PUT /users/birthDate), then home. */
@RunWith(RobolectricTestRunner::class)
class UpdateBirthdateFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        server.users[1] = User(1, "Alice", "alice@example.com", null, null, null).apply { activated = true; providerId = "g-1" }
        server.tokens["token-1"] = 1
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putString("AUTH_TOKEN", "token-1").commit()
    }

    @Test
    fun choosingAdultSendsABirthDate18YearsBackAndGoesHome() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        // The way in is the Google / Facebook sign-in (not drivable here), so the screen is reached through the nav controller.
        val binding = (Launcher.open(activity, R.id.birthDateFragment) as UpdateBirthdateFragment).binding
        binding.firstLayout.performClick()
        binding.submitButton.performClick()
        repeat(3) { Launcher.idle() }
        assertEquals(LocalDate.now().minusYears(18).year, server.users[1]!!.birthDate?.year)
        assertEquals(R.id.homePageFragment, Launcher.host(activity).navController.currentDestination?.id)
    }
}
