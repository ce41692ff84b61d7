package fr.almefen.app.ui.mySpace.notifications.fragments

import android.content.Context
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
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

/** Job 29: my space opens on the notifications tab, which lists the user's notifications. */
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
}
