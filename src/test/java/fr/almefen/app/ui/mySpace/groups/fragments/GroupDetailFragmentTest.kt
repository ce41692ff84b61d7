/*
 * Opens a group's detail from the group list of my space and acts on it as user 1. Group 1 has
 * users 1 and 2 as members, with user 1 as admin. The tests check renaming through the keyboard's
 * done action, leaving through a confirmation dialog (which passes the admin role to user 2), and
 * the entries of the second member's popup menu: transfer, chat and location request. Every
 * assertion reads the backend's state or the NavController of the host kept in start.
 */
package fr.almefen.app.ui.mySpace.groups.fragments

import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.groups.members.GroupUserAdapter
import backend.BackendServer
import backend.Group
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * The group list of my space opens a group's detail, which renames the group or leaves it,
 * and whose member menu transfers the admin role, starts a chat or asks for a location.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class GroupDetailFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private lateinit var activity: MainActivity
    /**
     * The host is kept so the tests can check the navigation destination and its arguments after
     * taps that navigate.
     */
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
        // Both users are members, so the second user's row sits at adapter position 1 and can take
        // over as admin.
        server.groups[1] = Group(1, "Family", 1, 0).apply { members[1] = 1; members[2] = 1 }
        activity = Launcher.startMainActivity()
        Launcher.idle()
        host = Launcher.host(activity)
    }

    /** My space, groups tab, tap on the first group of the list. */
    private fun openGroupFromList(): GroupDetailFragment {
        val list = Launcher.groupList(activity)
        val rv = Launcher.views(list.requireView()).filterIsInstance<RecyclerView>().single()
        rv.getChildAt(0).performClick()
        Launcher.idle()
        // The destination is checked before the cast, so a failed navigation shows up as a
        // destination mismatch and not as a ClassCastException.
        assertEquals(R.id.groupDetailFragment, host.navController.currentDestination?.id)
        return Launcher.current(activity) as GroupDetailFragment
    }

    @Test
    fun theAdminRenamesTheGroup() {
        val detail = openGroupFromList()
        detail.binding.inputField.setText("Home")
        // No button is tapped: the done action on the field is the only trigger for sending the
        // new name.
        detail.binding.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Launcher.idle()
        assertEquals("Home", server.groups[1]!!.name)
    }

    @Test
    fun leavingAfterConfirmationRemovesTheMember() {
        val detail = openGroupFromList()
        // The fourth label is the leave entry; it only opens a confirmation, and nothing is sent
        // before the dialog's positive button is tapped.
        detail.binding.fourthLabelView.performClick()
        Launcher.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Launcher.idle()
        assertFalse(1 in server.groups[1]!!.members)
        // User 1 was admin and has left, so the role has passed to user 2, the only member left.
        assertEquals(2, server.groups[1]!!.adminId)
    }

    /** Bob's row in the member list (scrolled into view), its more button: the menu popup it shows. */
    private fun bobsMenu(detail: GroupDetailFragment): View {
        // The scroll comes first because findViewHolderForAdapterPosition returns null for rows
        // that are not laid out, and the cast below would then fail.
        detail.binding.recyclerView.scrollToPosition(1)
        Launcher.idle()
        (detail.binding.recyclerView.findViewHolderForAdapterPosition(1) as GroupUserAdapter.GroupUserViewHolder).binding.avatarImage.performClick()
        Launcher.idle()
        // The popup is added to the window manager as its own window and is not part of the
        // fragment's views. It is read as the last view the shadow window manager holds, which is
        // the most recently added one.
        return Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.last()
    }

    /** Taps [entry] of Bob's menu. */
    private fun tapBobsMenu(detail: GroupDetailFragment, entry: Int) {
        // entry is a view id inside the popup, such as R.id.tv_start_message.
        bobsMenu(detail).findViewById<View>(entry).performClick()
        Launcher.idle()
    }

    @Test
    fun theAdminTransfersTheAdminRoleToAMember() {
        val detail = openGroupFromList()
        tapBobsMenu(detail, R.id.tv_transfer_property)
        assertEquals(2, server.groups[1]!!.adminId)
        // No longer the admin, Alice is not offered the transfer again.
        assertEquals(View.GONE, bobsMenu(detail).findViewById<View>(R.id.tv_transfer_property).visibility)
    }

    @Test
    fun contactingAMemberOpensTheNewChat() {
        tapBobsMenu(openGroupFromList(), R.id.tv_start_message)
        val chat = server.chats.values.single()
        // The new chat holds exactly the two users, and the navigation passes its id as the chatId
        // argument of the messages screen.
        assertEquals(setOf(1, 2), chat.members)
        assertEquals(R.id.messagesFragment, host.navController.currentDestination?.id)
        assertEquals(chat.id, host.navController.currentBackStackEntry!!.arguments!!.getInt("chatId"))
    }

    @Test
    fun askingAMembersLocationNotifiesThem() {
        tapBobsMenu(openGroupFromList(), R.id.tv_ask_geoloc)
        val ask = server.notifications.single { it.type == "askGeoloc" }
        // The request is addressed to user 2, comes from user 1 and concerns group 1.
        assertEquals(listOf(2, 1, 1), listOf(ask.userId, ask.otherUserId, ask.groupId))
    }
}
