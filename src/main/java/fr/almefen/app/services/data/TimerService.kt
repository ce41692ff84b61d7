/*
 * Tracks an SOS countdown timer whose start, fetch and stop calls go through the API. Each call
 * publishes the timer in observable state and may set an end instant, which a once-per-second
 * coroutine turns into remaining seconds. The countdown clears the timer and cancels itself once
 * the end passes, and starting a new countdown first cancels the previous job.
 */
package fr.almefen.app.services.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import fr.almefen.app.extensions.launchPeriodicAsync
import j5.DateUtils
import java.time.Instant
import java.util.Calendar
import java.util.Date
import app.api.service.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.dto.SosStartTimerDTO
import app.dto.SosTimerDTO

class TimerService(context: Context, private val appService: ApiService) {
    /**
     * Holds 900 seconds until a countdown posts a real value.
     */
    private val mutableRemainingSeconds = MutableLiveData(900L)
    val remainingSeconds: LiveData<Long> = mutableRemainingSeconds

    private val mutableTimer = MutableLiveData<SosTimerDTO?>(null)
    val timer: LiveData<SosTimerDTO?> = mutableTimer

    private var endDate: Instant? = null
    private var countDownJob: Job? = null

    // Periodically publishes the remaining seconds until the end date is reached
    private fun startCountDown() {
        countDownJob?.cancel()

        // Without an end date, or with one already past (end 1000, now 1001 gives -1), no job is
        // launched.
        endDate?.epochSecond?.let { end ->
            if (end - Instant.now().epochSecond < 0) {
                return
            }
            countDownJob = CoroutineScope(Dispatchers.Main).launchPeriodicAsync(1000) {
                if (end - Instant.now().epochSecond < 0) {
                    postTimer(null)
                    countDownJob?.cancel()
                } else {
                    // With end 1900 and now 1000, this posts 900.
                    mutableRemainingSeconds.postValue(end - Instant.now().epochSecond)
                }
            }
        }
    }

    /**
     * A response whose id is null counts as no timer, so null is returned and no state changes.
     */
    suspend fun getCurrentTimer(): SosTimerDTO? =
        appService.getSosTimer()?.takeIf { it.id != null }?.also {
            postTimer(it)
            endDate = it.endDate

            startCountDown()
        }

    suspend fun startTimer(delay: Long, ringtoneActivated: Boolean, selectedFiles: List<Int>) {
        appService.startSosTimer(
            SosStartTimerDTO(
                delay,
                ringtoneActivated,
                selectedFiles)
        ).also {
            // The end is computed locally as now plus delay seconds, not read from the response.
            endDate = DateUtils.add(Date(), Calendar.SECOND, delay.toInt()).toInstant()

            startCountDown()
            postTimer(it)
        }
    }

    suspend fun stopSosTimer(): Boolean =
        appService.stopSosTimer().also {
            postTimer(null)
            countDownJob?.cancel()
        }

    private fun postTimer(sosTimer: SosTimerDTO?) {
        mutableTimer.value = sosTimer
    }
}
