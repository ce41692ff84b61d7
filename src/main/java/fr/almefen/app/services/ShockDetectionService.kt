/*
 * Watches the accelerometer in a foreground service and starts an SOS when a sharp jolt is
 * followed by stillness. Each sample's acceleration magnitude is compared with the previous one,
 * and the change is folded into a decaying sum. A sum above 25 marks a shock, and the first sample
 * more than 45 seconds later decides the outcome. The listener is registered in onCreate and
 * removed in onDestroy. onStartCommand only shows or removes the ongoing notification, and the SOS
 * request runs in a scope that lives as long as the service.
 */
package fr.almefen.app.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.api.service.ApiService
import app.core.BaseShockDetectionService
import app.core.PreferencesService
import fr.almefen.app.MainActivity
import fr.almefen.app.R
import fr.almefen.app.extensions.vibrate
import fr.almefen.app.services.data.SosChocService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.sqrt

class ShockDetectionService : BaseShockDetectionService(), SensorEventListener {

    @Inject
    lateinit var sosChocService: SosChocService

    @Inject
    lateinit var appService: ApiService

    @Inject
    lateinit var sharedPreferencesService: PreferencesService

    private val binder = LocalBinder()
    private val channelId = "ShockDetection Almefen"
    /**
     * Main-thread scope for the SOS request; it is cancelled in onDestroy so a pending request
     * stops with the service.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main.immediate)

    /**
     * Decaying sum of magnitude changes: each sample multiplies it by 0.9 and adds the new change,
     * so it can also go negative.
     */
    var smoothedDelta = 0f
    /**
     * Both magnitudes start at standard gravity, so a device at rest yields a first change near
     * zero.
     */
    var lastMagnitude = 9.80665f
    var previousMagnitude = 9.80665f

    var shockDetected = false
    var shockTimestamp = 0L

    // Sensor timestamps are in nanoseconds
    private val cooldownNanos = 10_000_000_000L
    /**
     * Time after the last shock during which samples are not judged; at 45 s it is longer than the
     * 10 s cooldown.
     */
    private val ignoreWindowNanos = 45_000_000_000L

    override fun onCreate() {
        super.onCreate()
        val sensorManager = applicationContext.getSystemService(SENSOR_SERVICE) as SensorManager
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager?.createNotificationChannel(channel)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            if (it.sensor.type != Sensor.TYPE_ACCELEROMETER) return
            val (x, y, z) = it.values.clone()
            previousMagnitude = lastMagnitude
            lastMagnitude = sqrt(x * x + y * y + z * z)

            val delta = lastMagnitude - previousMagnitude
            // Example: resting at 9.81, then a sample of 40 gives delta 30.19 and, from zero, a
            // sum of 30.19, which is a shock; with no further change the sum falls to 27.17, then
            // 24.45, and so on.
            smoothedDelta = 0.9f * smoothedDelta + delta

            // Checked before the window test, so another spike inside the window moves
            // shockTimestamp forward and restarts the 45 s wait.
            if (smoothedDelta > 25f) {
                shockTimestamp = it.timestamp
                shockDetected = true
                vibrate(4);
            }

            if (!shockDetected) return

           // Wait before judging whether the device stayed still after the shock
           if (shockDetected && shockTimestamp + ignoreWindowNanos > it.timestamp) {
                return
            }


            // Device is motionless after the shock: trigger an SOS
            if (shockDetected && smoothedDelta < 1f) {
                if (shockTimestamp + cooldownNanos >= it.timestamp) {
                    return
                }

                shockDetected = false

                // The flag is already cleared, so with the setting off the shock is dropped rather
                // than kept for later.
                if (!sharedPreferencesService.isSosShock()) {
                    return
                }

                vibrate(20);

                // Launched so the sensor callback returns at once; the request itself is wrapped
                // by appService.callApiNoCatch.
                scope.launch {
                    appService.callApiNoCatch {
                        sosChocService.startSos()
                    }
                }
            } else {
                shockDetected = false
            }

        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onDestroy() {
        val sensorManager = applicationContext.getSystemService(SENSOR_SERVICE) as SensorManager
        sensorManager.unregisterListener(this)
        scope.cancel()
        super.onDestroy()
    }

    inner class LocalBinder : Binder()

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    /**
     * A null intent or an unknown action does nothing; START_NOT_STICKY means the system does not
     * restart the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when (intent.action) {
                "ACTION_START_SERVICE_SHOCK_DETECTION" -> {
                    val notificationIntent = Intent(this, MainActivity::class.java)
                    val pendingIntent = PendingIntent.getActivity(
                        this,
                        0,
                        notificationIntent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )

                    val icon = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        R.drawable.logo
                    } else {
                        R.mipmap.logo
                    }

                    val builder = NotificationCompat.Builder(this, channelId)
                        .setContentText(applicationContext.getString(R.string.analyse_security))
                        .setSmallIcon(icon)
                        .setColor(ContextCompat.getColor(this, R.color.fast_blue))
                        .setContentIntent(pendingIntent)

                    val notification = builder.build()

                    // On Android O and later, start() uses startForegroundService, which must be
                    // followed soon by this call, so start() always sends this action.
                    startForeground(2, notification)
                }

                "ACTION_STOP_SERVICE_SHOCK_DETECTION" -> {
                    // Passing true removes the notification before the service stops itself.
                    stopForeground(true)
                    stopSelf()
                }
            }
        }
        return START_NOT_STICKY
    }

    companion object {
        fun start(context: Context) {
            val serviceIntent = Intent(context, ShockDetectionService::class.java)
            serviceIntent.action = "ACTION_START_SERVICE_SHOCK_DETECTION"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        }
    }
}
