package fr.almefen.app.ui.mySpace.notifications.fragments

import backend.BackendServer
import backend.Notification
import fr.almefen.app.Launcher
import fr.almefen.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 29: my space opens on the notifications tab, which lists the user's notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationListFragmentTest {
    private val server = BackendServer()

    @Before
    fun start() {
        System.setProperty(BackendServer.PROPERTY, server.start().url)
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
        server.notifications.add(Notification(100, 1, "newReferent", 2, null, null))
        server.notifications.add(Notification(101, 2, "newReferent", 1, null, null))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theTabListsTheUsersNotifications() {
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val wrapper = Launcher.open(activity, R.id.mySpaceWrapperFragment)
        val tab = wrapper.childFragmentManager.fragments.filterIsInstance<NotificationListFragment>().single()
        assertEquals(1, tab.notificationListAdapter.itemCount)
    }
}
