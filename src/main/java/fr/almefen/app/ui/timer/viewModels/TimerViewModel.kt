/*
 * Starts and stops a timer through TimerService, and blocks overlapping requests with one loading
 * flag shared by both actions. A start reads the service's current remaining seconds, forwards the
 * SOS flag and allowed group ids, and publishes SUCCESS or ERROR wrapped in a new Event. A stop
 * calls the service through ApiService.callApiNoCatch and only resets the loading flag afterwards.
 */
package fr.almefen.app.ui.timer.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import events.Event
import fr.almefen.app.services.data.TimerService
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TimerViewModel @Inject constructor(
    private val appService: ApiService,
    private val timerService: TimerService,
) :
    ViewModel() {
    private val _timerData = MutableLiveData<TimerState>(TimerState.Idle)

    //Start Timer
    private val _startTimerResult = MutableLiveData<Event<StartTimerState>>()
    /**
     * Each start outcome is posted as a fresh Event instance, so repeated successes still reach
     * observers as distinct values.
     */
    val startTimerResultData: LiveData<Event<StartTimerState>> = _startTimerResult

    //***************************************************************************************************************
    // Start Timer
    //***************************************************************************************************************
    fun startTimer(fromSos: Boolean, allowGroupsUser: List<Int>) {
        // startTimer and stopTimer share this flag, so while either call is in progress any
        // further start or stop returns without doing anything.
        if (_loadingData.value == true) return
        _loadingData.value = true
        viewModelScope.launch {
            try {
                // If remainingSeconds holds null, the !! throws inside the try, and the catch
                // turns that into an ERROR result rather than a crash.
                timerService.startTimer(timerService.remainingSeconds.value!!, fromSos, allowGroupsUser)
                _startTimerResult.postValue(Event(StartTimerState.SUCCESS))
            } catch (e: Exception) {
                _startTimerResult.postValue(Event(StartTimerState.ERROR))
            }
            // Runs after both the success and the error branch, because the catch swallows the
            // exception; viewModelScope runs on the main thread, so setting the value directly is
            // allowed.
            _loadingData.value = false
        }
    }

    //***************************************************************************************************************
    // Stop Timer
    //***************************************************************************************************************
    private val _stopTimerResult = MutableLiveData<Boolean>()

    private val _loadingData = MutableLiveData<Boolean>(false)
    val loadingData = _loadingData

    fun stopTimer() {
        if (_loadingData.value == true) return
        _loadingData.value = true
        viewModelScope.launch {
            val response = appService.callApiNoCatch {
                timerService.stopSosTimer()
            }
            // Cleared once the service call returns, which lets the next start or stop through.
            _loadingData.value = false
        }
    }

    //***************************************************************************************************************
    // Types
    //***************************************************************************************************************
    sealed class TimerState {
        object Idle : TimerState()
    }

    enum class StartTimerState {
        SUCCESS,
        ERROR
    }
}
