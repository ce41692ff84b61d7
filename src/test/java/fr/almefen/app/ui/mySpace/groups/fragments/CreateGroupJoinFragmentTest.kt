package fr.almefen.app.ui.mySpace.groups.fragments

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 34, join by code: the join tab of the create-group screen sends the code and the user becomes a member. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupJoinFragmentTest {
    private val server = BackendServer()
    private lateinit var activity: MainActivity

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
        server.groups[1] = Group(1, "Family", 2, 0).apply { members[2] = 1; codes.add("ABC123") }
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putString("AUTH_TOKEN", "token-1").commit()
        activity = Launcher.startMainActivity()
        Launcher.idle()
    }

    @After
    fun stop() = server.stop()

    private fun joinTab(): CreateGroupJoinFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.createGroupWrapperFragment)
        Launcher.idle()
        val wrapper = host.childFragmentManager.fragments.last()
        pager(wrapper.requireView())!!.currentItem = 2
        Launcher.idle()
        return wrapper.childFragmentManager.fragments.filterIsInstance<CreateGroupJoinFragment>().single()
    }

    private fun pager(view: View): ViewPager2? = view as? ViewPager2
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aValidCodeMakesTheUserAMember() {
        val tab = joinTab()
        tab.binding.inputField.setText("ABC123")
        tab.binding.actionButton.performClick()
        Launcher.idle()
        assertTrue(1 in server.groups[1]!!.members)
        assertFalse("ABC123" in server.groups[1]!!.codes)
    }

    @Test
    fun aWrongCodeShowsTheInvalidCodeMessage() {
        val tab = joinTab()
        tab.binding.inputField.setText("WRONG1")
        tab.binding.actionButton.performClick()
        Launcher.idle()
        assertFalse(1 in server.groups[1]!!.members)
        assertTrue(activity.getString(R.string.join_group_invalid_code) in texts(activity.window.decorView))
    }
}
