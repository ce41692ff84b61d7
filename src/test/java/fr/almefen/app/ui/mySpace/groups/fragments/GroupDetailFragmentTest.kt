package fr.almefen.app.ui.mySpace.groups.fragments

import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import backend.Group
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        server.users[1] = User(1, "Alice", "alice@example.com", "612345678", "+33", "secret1").apply {
            activated = true; birthDate = LocalDate.of(1990, 3, 2)
        }
        server.users[2] = User(2, "Bob", "bob@example.com", "612345679", "+33", "secret2").apply {
            activated = true; birthDate = LocalDate.of(1990, 3, 2)
        }
        server.tokens["token-1"] = 1
        server.groups[1] = Group(1, "Family", 1, 0).apply { members[1] = 1; members[2] = 1 }
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putString("AUTH_TOKEN", "token-1").commit()
        activity = Launcher.startMainActivity()
        Launcher.idle()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    @After
    fun stop() = server.stop()

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** My space, groups tab, tap on the first group of the list. */
    private fun openGroupFromList(): GroupDetailFragment {
        host.navController.navigate(R.id.mySpaceWrapperFragment)
        Launcher.idle()
        val wrapper = host.childFragmentManager.fragments.last()
        all(wrapper.requireView()).filterIsInstance<ViewPager2>().single().currentItem = 1
        Launcher.idle()
        val list = wrapper.childFragmentManager.fragments.single { it.javaClass.simpleName == "GroupListFragment" }
        val rv = all(list.requireView()).filterIsInstance<RecyclerView>().single()
        rv.getChildAt(0).performClick()
        Launcher.idle()
        assertEquals(R.id.groupDetailFragment, host.navController.currentDestination?.id)
        return host.childFragmentManager.fragments.last() as GroupDetailFragment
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
