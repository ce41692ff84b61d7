/*
 * Acts on the profile page of my space as user 1. profile selects page 2 and returns the page's
 * fragment. fillSheet fills a bottom sheet found by its tag and taps its first button. The tests
 * check the server's user record after each change: the nickname is updated while the email stays,
 * a wrong old password leaves the password unchanged and shows its message, deletion removes the
 * user and lands on the login screen, and the referent is cleared after confirmation.
 */
package fr.almefen.app.ui.mySpace.profile.fragments

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Own profile: the profile tab of my space changes the nickname, removes the referent, deletes the account; a wrong old password shows its message. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Launcher.user(server)
        activity = Launcher.startMainActivity()
        Launcher.idle()
    }

    /**
     * Selecting page 2 is what creates the profile page, so the fragment lookup has to come after
     * it.
     */
    private fun profile(): ProfileFragment {
        val wrapper = Launcher.mySpace(activity)
        Launcher.tab(wrapper, 2)
        return wrapper.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
    }

    /** Types the texts into the sheet's fields in order, then taps its save button. */
    private fun fillSheet(owner: Fragment, tag: String, vararg texts: String) {
        // The sheet is a child fragment of owner found by tag. The !! and requireView() fail the
        // test if the sheet was not added or has no view yet.
        val sheet = owner.childFragmentManager.findFragmentByTag(tag)!!.requireView()
        // zip stops at the shorter list, so fields without a text are left as they are and extra
        // texts are ignored; fields are filled in view-tree order.
        find<EditText>(sheet).zip(texts).forEach { (field, text) -> field.setText(text) }
        // The first Button in the sheet's tree is taken as its save button.
        find<Button>(sheet).first().performClick()
        Launcher.idle()
    }

    /**
     * The reified T lets filterIsInstance keep only views of that type from every view in the
     * tree.
     */
    private inline fun <reified T : View> find(view: View): List<T> = Launcher.views(view).filterIsInstance<T>()

    @Test
    fun aNewNicknameReachesTheServer() {
        val profile = profile()
        profile.binding.nameInput.performClick()
        Launcher.idle()
        fillSheet(profile, "UpdateUsername", "Alicia")
        assertEquals("Alicia", server.users[1]!!.nickname)
        // The email is unchanged, so the update changed only the nickname.
        assertEquals("alice@example.com", server.users[1]!!.email)
    }

    @Test
    fun aWrongOldPasswordShowsItsMessage() {
        val profile = profile()
        profile.binding.titleText2.performClick()
        Launcher.idle()
        // The first text goes into the old-password field and the second into the new one.
        fillSheet(profile, "UpdateEmail", "wrongpass", "NewSecret99")
        // The stored password is unchanged after a wrong old password.
        assertEquals("secret1", server.users[1]!!.password)
        // The server's answer may take longer than one idle on a loaded machine.
        var shown = emptyList<String>()
        // Checks up to ten times and idles again only while the message is missing. shown keeps
        // the last read, so the assertion's message lists what was on screen.
        repeat(10) {
            shown = find<TextView>(activity.window.decorView).map { it.text.toString() }
            if (activity.getString(R.string.profile_incorrect_old_password) !in shown) Launcher.idle()
        }
        assertTrue(shown.toString(), activity.getString(R.string.profile_incorrect_old_password) in shown)
    }

    @Test
    fun deletingTheAccountRemovesItAndShowsTheLogin() {
        val profile = profile()
        profile.binding.valueText2.performClick()
        Launcher.idle()
        // The first button of the UpdateAccount sheet confirms the deletion.
        find<Button>(profile.childFragmentManager.findFragmentByTag("UpdateAccount")!!.requireView()).first().performClick()
        Launcher.idle()
        assertFalse(1 in server.users)
        assertEquals(R.id.loginNewFragment, Launcher.host(activity).navController.currentDestination?.id)
    }

    @Test
    fun removingTheReferentAfterConfirmation() {
        // The second user is added and set as referent before the profile opens, so the page loads
        // with a referent to remove.
        Launcher.user(server, 2, "Bob")
        server.users[1]!!.referentId = 2
        val profile = profile()
        profile.binding.submitButton.performClick()
        Launcher.idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Launcher.idle()
        assertNull(server.users[1]!!.referentId)
    }
}
