package fr.almefen.app.ui.mySpace.groups.fragments

import androidx.appcompat.app.AlertDialog
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import backend.Group
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 31-32: the group list of my space opens a group's detail, which renames the group or leaves it. */
@RunWith(RobolectricTestRunner::class)
class GroupDetailFragmentTest {
    private val server = BackendServer()
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        System.setProperty(BackendServer.PROPERTY, server.start().url)
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
        server.groups[1] = Group(1, "Family", 1, 0).apply { members[1] = 1; members[2] = 1 }
        activity = Launcher.startMainActivity()
        Launcher.idle()
        host = Launcher.host(activity)
    }

    @After
    fun stop() = server.stop()

    /** My space, groups tab, tap on the first group of the list. */
    private fun openGroupFromList(): GroupDetailFragment {
        val wrapper = Launcher.open(activity, R.id.mySpaceWrapperFragment)
        Launcher.views(wrapper.requireView()).filterIsInstance<ViewPager2>().single().currentItem = 1
        Launcher.idle()
        val list = wrapper.childFragmentManager.fragments.single { it.javaClass.simpleName == "GroupListFragment" }
        val rv = Launcher.views(list.requireView()).filterIsInstance<RecyclerView>().single()
        rv.getChildAt(0).performClick()
        Launcher.idle()
        assertEquals(R.id.groupDetailFragment, host.navController.currentDestination?.id)
        return Launcher.current(activity) as GroupDetailFragment
    }

    @Test
    fun theAdminRenamesTheGroup() {
        val detail = openGroupFromList()
        detail.binding.inputField.setText("Home")
        detail.binding.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Launcher.idle()
        assertEquals("Home", server.groups[1]!!.name)
    }

    @Test
    fun leavingAfterConfirmationRemovesTheMember() {
        val detail = openGroupFromList()
        detail.binding.fourthLabelView.performClick()
        Launcher.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Launcher.idle()
        assertFalse(1 in server.groups[1]!!.members)
        assertEquals(2, server.groups[1]!!.adminId)
    }
}
