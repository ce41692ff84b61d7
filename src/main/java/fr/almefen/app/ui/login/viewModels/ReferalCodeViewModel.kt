/*
 * Activates a referral code through ApiService and reports the outcome as a one-shot Event on
 * state, with loading true while the request runs. Each call starts a new coroutine in
 * viewModelScope.
 */
package fr.almefen.app.ui.login.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import app.dto.ActivateReferralCodeDto
import fr.almefen.app.api.dto.ReferalCodeAlreadyUsedError
import kotlinx.coroutines.launch
import events.Event

class ReferalCodeViewModel(private val appService: ApiService) : ViewModel() {

    enum class State {
        notFound,
        alreadyUsed,
        success
    }

    /**
     * Starts as null, so observers receive null before any activation and must handle it.
     */
    private val mutableState = MutableLiveData<Event<State>?>(null)
    val state: LiveData<Event<State>?> = mutableState

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    fun activateReferal(code:String) {
        mutableLoading.value = true
        viewModelScope.launch {
            try {
                appService.activateReferalCode(ActivateReferralCodeDto(code))
                mutableState.postValue(Event(State.success))
            } catch (e: ReferalCodeAlreadyUsedError) {
                // This catch sits before the general Exception catch, so a used code maps to
                // alreadyUsed. Any other Exception is reported as notFound.
                mutableState.postValue(Event(State.alreadyUsed))
            } catch (e: Exception) {
                mutableState.postValue(Event(State.notFound))
            }
            // Every catch branch swallows its exception, so loading is cleared after success and
            // after each failure.
            mutableLoading.postValue(false)
        }
    }

}
