/*
 * Drives the app's messaging service the way the system would and checks what each push produces.
 * service builds and creates a fresh instance on every call, and message wraps key-value data into
 * a RemoteMessage. tap delivers a message, then starts MainActivity with the intent saved in the
 * single notification's content intent. restart looks for the fromRestart MainActivity that the
 * tapped activity started while finishing and launches it, so screen can read the destination the
 * tap ends on. All tests share a backend that holds user 1 and Bob (user 2).
 */
package fr.almefen.app.services

import android.app.AlertDialog
import android.app.NotificationManager
import backend.Alert
import backend.BackendServer
import backend.Group
import com.google.firebase.messaging.RemoteMessage
import fr.almefen.app.Launcher
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Push messages: the token goes to the server, each message posts a notification, a tap is routed by MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AlmefenFirebaseMessagingServiceTest {
    private val server = BackendServer()
    @get:Rule val serverRule = Launcher.backend(server)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: each read reflects the notifications posted or cancelled since
     * the last one.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun start() {
        Launcher.user(server)
        Launcher.user(server, 2, "Bob")
    }

    /** The system creates the messaging service, as Firebase does when a message or token comes. */
    private fun service() = Robolectric.buildService(AlmefenFirebaseMessagingService::class.java).create().get()

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("almefen@fcm.googleapis.com").setData(mapOf(*data)).build()

    /** The message arrives, then the user taps its notification: the system starts MainActivity with its intent. */
    private fun tap(vararg data: Pair<String, String>): MainActivity {
        // Clearing earlier notifications first leaves only this message's notification, which
        // single() requires.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        service().onMessageReceived(message(*data))
        // The saved intent behind the PendingIntent is what the system would deliver when the
        // notification is tapped.
        val activity = Launcher.startMainActivity(shadowOf(notifications.single().contentIntent).savedIntent)
        Launcher.idle()
        return activity
    }

    /** The fresh MainActivity that [activity] restarted into (finishing itself), started as the system does; null without a restart. */
    private fun restart(activity: MainActivity): MainActivity? {
        // Drains every started activity and keeps the last one aimed at MainActivity, skipping any
        // other activity started in between.
        val next = generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className == MainActivity::class.java.name }
        // Both conditions must hold: the tapped activity is finishing and the next intent carries
        // fromRestart; otherwise the tap was handled in place.
        if (!activity.isFinishing || next?.getBooleanExtra("fromRestart", false) != true) return null
        return Launcher.startMainActivity(next).also { Launcher.idle() }
    }

    private fun screen(activity: MainActivity?) = Launcher.host(activity!!).navController.currentBackStackEntry

    @Test
    fun aNewTokenIsSentToTheServer() {
        service().onNewToken("fcm-token-1")
        Launcher.idle()
        // Idling first lets the queued upload finish before user 1's stored token is read.
        assertEquals("fcm-token-1", server.users[1]!!.notificationToken)
    }

    @Test
    fun aMessageWithATypeIsNotifiedOnTheAppChannel() {
        service().onMessageReceived(message("body" to "Bob: hello"))
        assertTrue(notifications.isEmpty())

        // With a type, the body becomes the notification text and the chat id travels on the
        // MainActivity intent as a string extra.
        service().onMessageReceived(message("type" to "newMessage", "chatId" to "10", "body" to "Bob: hello"))
        val notification = notifications.single()
        assertEquals("ALMEFEN_MESSAGING", notification.channelId)
        // android.text is the key behind Notification.EXTRA_TEXT.
        assertEquals("Bob: hello", notification.extras.getString("android.text"))
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals("10", intent.getStringExtra("chatId"))
    }

    @Test
    fun aTapIsRoutedByItsType() {
        // An alert the server does not know: nothing is posted, the activity stays.
        var activity = tap("type" to "newAlert", "alertId" to "99", "body" to "Alert")
        assertNull(activity.branchService.liveEvents.value)
        // An alert id the server does not know leaves no pending link event and causes no restart.
        assertNull(restart(activity))

        server.alerts[50] = Alert(50, 2, 1, "Mugging", true, false, 48.85, 2.35)
        activity = tap("type" to "newAlert", "alertId" to "50", "body" to "Alert")
        assertEquals(R.id.alertDetailFragment, screen(restart(activity))?.destination?.id)

        activity = tap("type" to "newMessage", "chatId" to "10", "body" to "Bob: hello")
        val chat = screen(restart(activity))
        assertEquals(R.id.messagesFragment, chat?.destination?.id)
        // The chat id arrives as the string 10 but is read on the destination as an Int argument.
        assertEquals(10, chat?.arguments?.getInt("chatId"))

        activity = tap("type" to "cancelSosChoc", "body" to "Cancelled")
        // cancelSosChoc restarts into home and, as the next line checks, leaves no pending link
        // event.
        assertEquals(R.id.homePageFragment, screen(restart(activity))?.destination?.id)
        assertNull(activity.branchService.liveEvents.value)

        // Bob asks for Alice's position in their group: accepting turns her sharing on.
        server.groups[3] = Group(3, "Family", 2, 30).apply { members[1] = 0; members[2] = 1 }
        activity = tap("type" to "askGeoloc", "groupId" to "3", "otherUserId" to "2", "body" to "Bob asks")
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Launcher.idle()
        // User 1's member value in group 3 starts at 0; accepting the dialog must set it to 1 on
        // the server.
        assertEquals(1, server.groups[3]!!.members[1])
    }
}
