/*
 * From home, row1 opens RegisterReferentFragment, and its actionButton must start a share chooser.
 * The shared text has to begin with the invite description formatted with the signed-in user's
 * nickname.
 */
package fr.almefen.app.ui.login.fragments

import android.content.Intent
import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.R
import fr.almefen.app.ui.home.fragments.HomeNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: register referent, from home: its button shares the invitation to become the user's referent. */
@RunWith(RobolectricTestRunner::class)
class RegisterReferentFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Test
    fun theButtonSharesTheInvitation() {
        val alice = Launcher.user(server)
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        (Launcher.current(activity) as HomeNewFragment).binding.row1.performClick()
        Launcher.idle()
        (Launcher.current(activity) as RegisterReferentFragment).binding.actionButton.performClick()
        Launcher.idle()
        // The chooser is the next activity started by the activity; its EXTRA_INTENT holds the
        // actual share intent, whose EXTRA_TEXT carries the message.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // startsWith, because the shared text may carry more after the description, and the text
        // itself is the failure message.
        assertTrue(text, text.startsWith(activity.getString(R.string.delegate_referent_invite_description, alice.nickname)))
    }
}
