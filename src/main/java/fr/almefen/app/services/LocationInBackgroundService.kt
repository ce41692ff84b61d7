/*
 * Runs a service that shows an ongoing notification, titled from the localizationActive string and
 * opening MainActivity, and holds the foreground while no client is bound. start sends
 * ACTION_START_SERVICE. onStartCommand then builds that notification, stores it and calls
 * startForeground, while ACTION_STOP_SERVICE stops the service. Binding through LocalBinder hands
 * same-process clients the instance and drops the foreground notification. Unbinding puts the
 * stored notification back, and rebinding drops it again.
 */
package fr.almefen.app.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.api.service.ApiService
import app.core.BaseLocationService
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import javax.inject.Inject

class LocationInBackgroundService : BaseLocationService() {
    @Inject
    lateinit var appService: ApiService

    /**
     * Shared by the channel created in onCreate and the builder in onStartCommand; the two must
     * match for the notification to show on API 26+.
     */
    private val channelId = "LocationInBackgroundAlmefen"

    /**
     * Kept so onUnbind can return to the foreground. It stays null until ACTION_START_SERVICE has
     * been handled, and in that case unbinding does not promote the service.
     */
    private var foregroundNotification: Notification? = null

    companion object {
        const val ACTION_START_SERVICE = "ACTION_START_SERVICE_LOCATION_IN_BACKGROUND"
        const val ACTION_STOP_SERVICE = "ACTION_STOP_SERVICE_LOCATION_IN_BACKGROUND"
    }

    /**
     * While a client is bound, the service leaves the foreground, and passing true also removes
     * its notification.
     */
    override fun onBind(intent: Intent): IBinder? {
        println("---------------------> BIND")
        stopForeground(true)
        return binder
    }

    /**
     * Returning true makes the system call onRebind, not onBind, when a client binds again.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        foregroundNotification?.let { startForeground(12345678, it) }
        return true
    }

    override fun onRebind(intent: Intent?) {
        println("---------------------> REBIND")
        stopForeground(true)
        super.onRebind(intent)
    }

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(
                NotificationManager::class.java
            )
            manager?.createNotificationChannel(channel)
        }
    }

    /**
     * A restart under START_STICKY can deliver a null intent, which is ignored here, as is any
     * action other than the two constants.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            if (it.action == ACTION_START_SERVICE) {
                val intent = Intent(this, MainActivity::class.java)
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
                val iconId =
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_stat_logo_almefen else R.mipmap.ic_launcher_round
                val builder: NotificationCompat.Builder = NotificationCompat.Builder(
                    this,
                    channelId
                )

                builder.apply {
                    setContentTitle(getApplicationContext().getString(R.string.localizationActive))
                    setSmallIcon(iconId)
                    color = ContextCompat.getColor(
                        this@LocationInBackgroundService,
                        R.color.colorPrimary
                    )
                    setContentIntent(pendingIntent)
                    setOngoing(true)
                }
                val notification = builder.build()
                foregroundNotification = notification

                // On API 26+ a service launched with startForegroundService must call
                // startForeground shortly after, and this branch does that for the start action.
                startForeground(12345678, notification)
            } else if (it.action == ACTION_STOP_SERVICE) {
                stopSelf()
            }
        }

        return START_STICKY
    }

    inner class LocalBinder : Binder() {

        fun getService(): LocationInBackgroundService = this@LocationInBackgroundService
    }

    /**
     * Created during construction, so it exists before onBind can run even though it is declared
     * below it.
     */
    private val binder = LocalBinder()


    /**
     * Uses startForegroundService on API 26+, which obliges the service to call startForeground;
     * onStartCommand does so for this action.
     */
    fun start(context: Context) {
        Intent(context, LocationInBackgroundService::class.java).apply {
            action = ACTION_START_SERVICE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(this)
            } else {
                context.startService(this)
            }
        }
    }
}
