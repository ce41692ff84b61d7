/*
 * Turns the phone number and access code from registration into a session, or asks the server to
 * reset the code. Each action checks its inputs, sets loading on the calling thread, and runs the
 * API call in viewModelScope. The result is posted to state as a one-shot Event. The server calls
 * and UserService.saveSession happen in a fixed order.
 */
package fr.almefen.app.ui.login.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import app.dto.CodeActivationDTO
import app.dto.ResetPasswordDto
import fr.almefen.app.services.data.UserService
import kotlinx.coroutines.launch
import events.Event

class RegisterAccessCodeViewModel(
    private val appService: ApiService,
    private val userService: UserService
) : ViewModel() {

    enum class CodeActivationState {
        codeDidReset,
        error,
        success
    }

    private val mutableState = MutableLiveData<Event<CodeActivationState>>()
    val state: LiveData<Event<CodeActivationState>> = mutableState

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    fun activateCode(countryCode: String?, phone: String?, code: String?) {
        // A null phone or code returns without posting a state or touching loading. A null
        // countryCode is still accepted.
        if (phone == null || code == null) return

        // For example, countryCode "33" and phone "612345678" give "+33_612345678". A null
        // countryCode is interpolated as "null".
        val formatedPhone = "+${countryCode}_${phone}"
        val dto = CodeActivationDTO(phone = formatedPhone, code = code)
        mutableLoading.value = true
        viewModelScope.launch {
            try {
                val sub = appService.codeActivation(dto)
                // The session is saved before success is posted. If codeActivation or saveSession
                // throws, error is posted instead.
                userService.saveSession(sub)
                mutableState.postValue(Event(CodeActivationState.success))
            } catch (e: Exception) {
                mutableState.postValue(Event(CodeActivationState.error))
            }
            mutableLoading.postValue(false)
        }
    }

    fun resetCode(countryCode: String?, phone: String?) {
        if (phone == null) return

        // Uses the same "+<country>_<phone>" format as activateCode.
        val formatedPhone = "+${countryCode}_${phone}"
        val dto = ResetPasswordDto(phone = formatedPhone)
        mutableLoading.value = true
        viewModelScope.launch {
            appService.callApiNoCatch {
                appService.resetCode(dto)
            }
            // Posted as soon as callApiNoCatch returns. This method reads no result from the reset
            // call.
            mutableState.postValue(Event(CodeActivationState.codeDidReset))
            mutableLoading.postValue(false)
        }
    }

}
