/*
 * Drives the join tab of the create-group screen against a backend holding the signed-in user 1, a
 * second user and the group set up by Launcher.family. Both tests reach the tab through joinTab,
 * type a six-character code and tap the action button. A matching code adds user 1 to group 1's
 * members and uses up the code. A wrong code leaves the members as they were and shows the
 * invalid-code text somewhere in the window.
 */
package fr.almefen.app.ui.mySpace.groups.fragments

import backend.BackendServer
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Join by code: the join tab of the create-group screen sends the code and the user becomes a member. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupJoinFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
        Launcher.family(server)
        activity = Launcher.startMainActivity()
        Launcher.idle()
    }

    /**
     * The click, the idle and the tab switch must happen in this order: the create screen has to
     * be current before its tab at index 2 is selected. single() then fails the test if the join
     * fragment was not created or appears more than once.
     */
    private fun joinTab(): CreateGroupJoinFragment {
        // My space, groups tab, its create card, then the join tab.
        Launcher.views(Launcher.groupList(activity).requireView()).single { it.id == R.id.card_17d }.performClick()
        Launcher.idle()
        val wrapper = Launcher.current(activity)
        Launcher.tab(wrapper, 2)
        return wrapper.childFragmentManager.fragments.filterIsInstance<CreateGroupJoinFragment>().single()
    }

    @Test
    fun aValidCodeMakesTheUserAMember() {
        val tab = joinTab()
        tab.binding.inputField.setText("ABC123")
        tab.binding.actionButton.performClick()
        Launcher.idle()
        // User 1 is the one signed in by Launcher.user(server) without an id; the second user was
        // given id 2.
        assertTrue(1 in server.groups[1]!!.members)
        // An accepted code is removed from the group's codes, so the same code cannot make a
        // second member.
        assertFalse("ABC123" in server.groups[1]!!.codes)
    }

    @Test
    fun aWrongCodeShowsTheInvalidCodeMessage() {
        val tab = joinTab()
        tab.binding.inputField.setText("WRONG1")
        tab.binding.actionButton.performClick()
        Launcher.idle()
        assertFalse(1 in server.groups[1]!!.members)
        // The text is searched in the whole view tree of the activity's window, so it passes
        // wherever in that tree the message is shown.
        assertTrue(activity.getString(R.string.join_group_invalid_code) in Launcher.texts(activity.window.decorView))
    }
}
