package fr.almefen.app.ui.login.fragments

import android.os.Bundle
import backend.BackendServer
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Activation: the code sent by SMS, POST /activation, then the referral code step. */
@RunWith(RobolectricTestRunner::class)
class RegisterAccessCodeFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        server.users[1] = User(1, "Bob", "bob@example.com", "612345678", "+33", "Secret123").apply { activationCode = "123456" }
    }

    /** The way in is the sign-up screen (its own test), so the activation screen is reached with its argument. */
    private fun enterCode(code: String): MainActivity {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val binding = (Launcher.open(activity, R.id.registerAccessCodeFragment, Bundle().apply { putString("phone", "+33612345678") }) as RegisterAccessCodeFragment).binding
        binding.emailInput.setText(code)
        binding.submitButton.performClick()
        repeat(3) { Launcher.idle() }
        return activity
    }

    @Test
    fun theRightCodeActivatesTheAccount() {
        val activity = enterCode(server.activationCode("+33_612345678")!!)
        assertTrue(server.users[1]!!.activated)
        assertEquals(R.id.referalCodeFragment, Launcher.host(activity).navController.currentDestination?.id)
    }
}
