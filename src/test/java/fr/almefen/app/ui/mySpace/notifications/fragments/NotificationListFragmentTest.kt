/*
 * Shows my space's notifications tab against a backend with two users and one notification for
 * each. The first test adds a third notification and expects the tab's adapter to hold 2 items,
 * with the progress bar hidden. The second test replaces the notifications with a single location
 * request for group 1, where the signed-in user's member value is 0. Tapping that row and
 * confirming the dialog sets the value to 1 on the server.
 */
package fr.almefen.app.ui.mySpace.notifications.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import backend.BackendServer
import backend.Group
import backend.Notification
import fr.almefen.app.Launcher
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** My space opens on the notifications tab, which lists the user's notifications; a location request there is accepted. */
@RunWith(RobolectricTestRunner::class)
class NotificationListFragmentTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)

    @Before
    fun start() {
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
        server.notifications.add(Notification(100, 1, "newReferent", 2, null, null))
        server.notifications.add(Notification(101, 2, "newReferent", 1, null, null))
    }

    @Test
    fun theTabListsTheUsersNotifications() {
        // With this one there are three notifications in total; the assertion below expects two of
        // them to be listed.
        server.notifications.add(Notification(102, 1, "newSosChoc", 2, null, null)) // an SOS on shock goes by its value
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val wrapper = Launcher.mySpace(activity)
        val tab = wrapper.childFragmentManager.fragments.filterIsInstance<NotificationListFragment>().single()
        // itemCount is read from the adapter, so rows that are not laid out are still counted.
        assertEquals(2, tab.notificationListAdapter.itemCount)
        assertEquals(View.GONE, tab.binding.progressBar.visibility)
    }

    @Test
    fun acceptingALocationRequestSharesTheLocationWithTheGroup() {
        // The notifications from start are removed, so the first row is the location request added
        // below.
        server.notifications.clear()
        server.groups[1] = Group(1, "Family", 2, 0).apply { members[2] = 1; members[1] = 0 }
        server.notifications.add(Notification(102, 1, "askGeoloc", 2, 1, null))
        val activity = Launcher.startMainActivity()
        Launcher.idle()
        val wrapper = Launcher.mySpace(activity)
        val tab = wrapper.childFragmentManager.fragments.filterIsInstance<NotificationListFragment>().single()
        tab.binding.recyclerView.getChildAt(0).performClick()
        Launcher.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Launcher.idle()
        // User 1's value in group 1 goes from the 0 set above to 1 once the request is accepted.
        assertEquals(1, server.groups[1]!!.members[1])
    }
}
