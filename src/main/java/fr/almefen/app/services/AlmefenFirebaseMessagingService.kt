/*
 * Handles push messages from Firebase Cloud Messaging and sends each new device token to the API.
 * For a message that carries a type, onMessageReceived first reacts by type (posting an alert or
 * chat event, or refreshing groups). It then shows a notification on the channel created in
 * onCreate, and tapping it opens MainActivity with the message data as extras. Finally it
 * refetches the user's notifications if a stored preference marks the app as in the foreground.
 */
package fr.almefen.app.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.api.service.ApiService
import app.core.BaseMessagingService
import app.core.PreferencesService
import app.dto.NotificationTokenRequest
import events.Event
import com.google.firebase.messaging.RemoteMessage
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import fr.almefen.app.services.data.AlertsService
import fr.almefen.app.services.data.ChatsService
import fr.almefen.app.services.data.GroupsService
import fr.almefen.app.services.data.UserService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.random.Random

class AlmefenFirebaseMessagingService : BaseMessagingService() {
    @Inject
    lateinit var sharedPreferencesService: PreferencesService

    @Inject
    lateinit var alertsService: AlertsService

    @Inject
    lateinit var chatsService: ChatsService

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var appService: ApiService

    @Inject
    lateinit var groupsService: GroupsService

    companion object {}

    /**
     * Registers the channel whose id the builder in onMessageReceived uses; on API 26+ a
     * notification posted to an unregistered channel is not shown, and older versions have no
     * channels, so the step is skipped there.
     */
    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "ALMEFEN_MESSAGING",
                "Almefen",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "Almefen"
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Maps the value of the payload's type key to a case; the lookup below compares value, not the
     * enum name.
     */
    enum class MessageType(val value: String) {
        newAlert("newAlert"),
        askGeoloc("askGeoloc"),
        joinGroup("joinGroup"),
        leaveGroup("leaveGroup"),
        groupChangeAdmin("groupChangeAdmin"),
        newReferent("newReferent"),
        newMessage("newMessage"),
        cancelSosChoc("cancelSosChoc"),
        newSosChoc("newSosChoc");
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        println("-----------------> RECEIVED ${remoteMessage.data}")
        val body = remoteMessage.data["body"] ?: ""
        // Messages whose data has no type key are dropped entirely, with no event and no
        // notification. A type that matches no case still gets a notification, since find returns
        // null and falls into else.
        if (remoteMessage.data["type"] != null) {
            val messageType = MessageType.values().toList()
                .find { it.value == (remoteMessage.data["type"] ?: "") }

            when (messageType) {
                MessageType.newAlert -> {
                    // Null when alertId is missing or not a number: "12" gives 12, "abc" gives
                    // null; the event is posted either way.
                    val alertId = remoteMessage.data["alertId"]?.toIntOrNull()
                    alertsService.mutableSituation.postValue(Event(alertId))
                }
                MessageType.newMessage -> {
                    chatsService.mutableFlagEvents.postValue(Event(true))
                }
                MessageType.groupChangeAdmin, MessageType.leaveGroup, MessageType.joinGroup -> {
                    // Refreshes the group list on the main thread for any of the three membership
                    // changes; the result is only printed.
                    GlobalScope.launch(Dispatchers.Main) {
                        appService.callApiNoCatch {
                            groupsService.getGroups(true)
                        }.let {
                            println(it)
                        }
                    }
                }
                else -> {

                }
            }


            val intent = Intent(this, MainActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            // Copies every data entry as a string extra for MainActivity, and sets the action to
            // the type so that PendingIntents for different types don't match each other.
            remoteMessage.data.entries.forEach {
                intent.putExtra(it.key, it.value)
                if (it.key == "type") {
                    intent.action = it.value
                }
            }
            // With request code 0 and FLAG_UPDATE_CURRENT, intents are matched by action and
            // component, not extras. Two pending notifications of the same type therefore share
            // one PendingIntent, and tapping the older one opens with the newer message's extras.
            // FLAG_IMMUTABLE only exists from API 23.
            val pendingIntent: PendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.getActivity(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                else
                    PendingIntent.getActivity(
                        this,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
            // API 22 and above use the status-bar drawable; API 21 and below fall back to the
            // launcher icon.
            val iconId =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_stat_logo_almefen else R.mipmap.ic_launcher_round

            val notificationBuilder =
                NotificationCompat.Builder(this, "ALMEFEN_MESSAGING")
            notificationBuilder.setContentTitle("Almefen")
            notificationBuilder.setContentText(body)
            notificationBuilder.setSmallIcon(iconId)
            notificationBuilder.setColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.priority = Notification.PRIORITY_DEFAULT

            notificationBuilder.setContentIntent(pendingIntent)

            with(NotificationManagerCompat.from(this)) {
                // A random id in 0..100000000 rather than a fixed one, so a new message adds a
                // notification instead of replacing the previous one.
                notify((0..100000000).random(Random), notificationBuilder.build())
            }

            // Defaults to false, so unless the flag has been stored as true the notification list
            // is not refetched.
            val isInForeground = sharedPreferencesService.prefs.getBoolean(
                "IS_APP_IN_FOREGROUND",
                false
            )
            if (isInForeground) {
                GlobalScope.launch(Dispatchers.Main) {
                    appService.callApiNoCatch {
                        userService.fetchNotifications()
                    }.let {
                        println(it)
                    }
                }
            }
        }
    }

    /**
     * Sends the token from a coroutine on the default dispatcher, since this callback can't
     * suspend; the API result is discarded.
     */
    override fun onNewToken(token: String) {
        GlobalScope.launch {
            appService.callApiNoCatch {
                appService.patchNotificationToken(body = NotificationTokenRequest(token))
            }
        }
    }
}
