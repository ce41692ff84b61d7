package fr.almefen.app.ui.mySpace.notifications.fragments

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import android.app.AlertDialog
import android.content.DialogInterface
import backend.BackendServer
import backend.Group
import backend.Notification
import backend.User
import fr.almefen.app.Launcher
import fr.almefen.app.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Job 29: my space opens on the notifications tab, which lists the user's notifications; job 36: a location request there is answered. */
@RunWith(RobolectricTestRunner::class)
class NotificationListFragmentTest {
    private val server = BackendServer()

    @Before
    fun start() {
        System.setProperty(BackendServer.PROPERTY, server.start().url)
        for ((id, name) in listOf(1 to "Alice", 2 to "Bob")) {
            server.users[id] = User(id, name, "$name@example.com", "61234567$id", "+33", "secret1").apply {
                activated = true
                birthDate = LocalDate.of(1990, 3, 2)
            }
        }
        server.tokens["token-1"] = 1
        server.notifications.add(Notification(100, 1, "newReferent", 2, null, null))
        server.notifications.add(Notification(101, 2, "newReferent", 1, null, null))
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit().putString("AUTH_TOKEN", "token-1").commit()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theTabListsTheUsersNotifications() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.mySpaceWrapperFragment)
        Launcher.idle()
        val wrapper = host.childFragmentManager.primaryNavigationFragment!!
        val tab = wrapper.childFragmentManager.fragments.filterIsInstance<NotificationListFragment>().single()
        assertEquals(1, tab.notificationListAdapter.itemCount)
    }

    @Test
    fun acceptingALocationRequestSharesTheLocationWithTheGroup() {
        server.notifications.clear()
        server.groups[1] = Group(1, "Family", 2, 0).apply { members[2] = 1; members[1] = 0 }
        server.notifications.add(Notification(102, 1, "askGeoloc", 2, 1, null))
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.mySpaceWrapperFragment)
        Launcher.idle()
        val wrapper = host.childFragmentManager.primaryNavigationFragment!!
        val tab = wrapper.childFragmentManager.fragments.filterIsInstance<NotificationListFragment>().single()
        tab.binding.recyclerView.getChildAt(0).performClick()
        Launcher.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Launcher.idle()
        assertEquals(1, server.groups[1]!!.members[1])
    }
}
