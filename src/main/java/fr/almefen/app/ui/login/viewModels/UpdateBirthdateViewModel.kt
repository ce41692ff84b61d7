/*
 * Checks a chosen birth date, sends it to the API as a day/month/year string, and reports the
 * outcome through LiveData. updateBirthdate first rejects future dates without calling the API or
 * touching the loading flag. It then turns loading on, runs the request in viewModelScope, posts
 * success or error, and turns loading off again. The user age is held in a public mutable field
 * that this class never writes itself.
 */
package fr.almefen.app.ui.login.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import app.dto.UpdateBirthDateDto
import events.Event
import kotlinx.coroutines.launch
import dates.DateUtils2.format
import java.util.Date

class UpdateBirthdateViewModel(
    private val appService: ApiService
) : ViewModel() {

    enum class UserAge {
        teenager, adult
    }

    enum class UpdateBirthdateState {
        invalidBirthday, error, success
    }

    private val mutableUpdateState: MutableLiveData<Event<UpdateBirthdateState>> = MutableLiveData()
    val updateState: LiveData<Event<UpdateBirthdateState>> get() = mutableUpdateState

    @JvmField
    val mutableUserAge: MutableLiveData<UserAge?> = MutableLiveData(null)
    val userAge: LiveData<UserAge?> get() = mutableUserAge

    private val mutableLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = mutableLoading

    fun updateBirthdate(date: Date) {
        // Date() is the current instant, so only strictly later dates are refused; a date one
        // second in the past or earlier goes on to the request.
        if (date > Date()) {
            mutableUpdateState.value = Event(UpdateBirthdateState.invalidBirthday)
            return
        }

        // Pattern "yyyy" is calendar year in SimpleDateFormat-style formatting, so dates near
        // New Year keep their own year.
        val formattedDate = format(date, "dd/MM/yyyy")
        val dto = UpdateBirthDateDto(formattedDate)

        // setValue must run on the main thread, so updateBirthdate has to be called from there;
        // inside the coroutine, postValue is used instead.
        mutableLoading.value = true
        viewModelScope.launch {
            try {
                appService.updateBirthDate(dto)
                mutableUpdateState.postValue(Event(UpdateBirthdateState.success))
            } catch (e: Exception) {
                mutableUpdateState.postValue(Event(UpdateBirthdateState.error))
            }

            // This runs after either the try or the catch branch, so loading is cleared whether
            // the request succeeded or threw.
            mutableLoading.postValue(false)
        }
    }
}
