package fr.almefen.app.ui.login.fragments

import android.app.Activity
import android.content.Intent
import backend.BackendServer
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import fr.almefen.app.Launcher
import fr.almefen.app.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        val account = GoogleSignInAccount.zaa("g-1", null, "alice@example.com", "Alice", "Alice", null, null, 0L, "obfuscated-g-1", emptySet<Scope>())
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        repeat(3) { Launcher.idle() }
        val binding = (Launcher.current(activity) as UpdateBirthdateFragment).binding
        binding.firstLayout.performClick()
        binding.submitButton.performClick()
        repeat(3) { Launcher.idle() }
        assertEquals(LocalDate.now().minusYears(18).year, server.users.values.single().birthDate?.year)
        assertEquals(R.id.homePageFragment, Launcher.host(activity).navController.currentDestination?.id)
    }
}
