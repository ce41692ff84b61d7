/*
 * Validates the registration form on the calling thread and then submits a RegisterDto through
 * ApiService in viewModelScope. The first field that fails validation emits its own RegisterState
 * and stops the call. A successful request moves to goToAccessCode, not success, and server errors
 * are mapped to phone-related states. Progress is shown on loading.
 */
package fr.almefen.app.ui.login.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import app.core.AuthTokenInterceptor
import app.dto.RegisterDto
import app.ui.helpers.StringValidationUtils
import fr.almefen.app.api.dto.InvalidPhoneNumberError
import fr.almefen.app.api.dto.PhoneNumberAlreadyExists
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import events.Event

class RegisterViewModel(
    authenticationTokenInterceptor: AuthTokenInterceptor,
    private val appService: ApiService): ViewModel() {

    enum class RegisterState {
        invalidNickname,
        invalidEmail,
        invalidPhone,
        invalidBirthday,
        invalidBirthdayFuture,
        invalidPassword,
        invalidMatchingPassword,
        goToAccessCode,
        phoneInUse,
        success
    }

    /**
     * Has no initial value, so observers receive nothing until register is called.
     */
    private val mutableState = MutableLiveData<Event<RegisterState>>()
    val state: LiveData<Event<RegisterState>> = mutableState

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    fun register(
        nickname:String?,
        email: String?,
        countryCode: String?,
        phone: String?,
        password: String?,
        confirmPassword: String?
    ) {

        // Validate the fields
        if (nickname.isNullOrBlank()) {
            // Each check sets the value directly because it runs on the caller's thread.
            // LiveData.setValue requires the main thread, while the coroutine below uses
            // postValue.
            mutableState.value = Event(RegisterState.invalidNickname)
            return
        }
        if (email.isNullOrBlank() || !StringValidationUtils.isValidEmail(email)) {
            mutableState.value = Event(RegisterState.invalidEmail)
            return
        }
        // The phone number must pass StringValidationUtils.isPasswordWithDigit.
        if (phone.isNullOrBlank() || !StringValidationUtils.isPasswordWithDigit(phone)) {
            mutableState.value = Event(RegisterState.invalidPhone)
            return
        }
        if (password.isNullOrBlank() || !StringValidationUtils.isStrongPassword(password)) {
            mutableState.value = Event(RegisterState.invalidPassword)
            return
        }

        // Runs only after password is known to be non-blank, so a null or different
        // confirmPassword fails here.
        if (password != confirmPassword) {
            mutableState.value = Event(RegisterState.invalidMatchingPassword)
            return
        }

        // Only the country code gets the prefix, so "33" becomes "+33". The phone number is sent
        // separately and unchanged.
        val formatedPhone = "+${countryCode}"

        // The validation above smart-casts nickname, email and password to non-null. Terms
        // acceptance is always sent as true.
        val dto = RegisterDto(
            name = nickname,
            password = password,
            email = email,
            phone = phone,
            country_code = formatedPhone,
            accept_terms_conditions = true
        )
        mutableLoading.value = true
        viewModelScope.launch {
            try {
                appService.register(dto)
                mutableState.postValue(Event(RegisterState.goToAccessCode))
            } catch (e: PhoneNumberAlreadyExists) {
                mutableState.postValue(Event(RegisterState.phoneInUse))
            } catch (e: InvalidPhoneNumberError) {
                mutableState.postValue(Event(RegisterState.invalidPhone))
            } catch (e: Exception) {
                // Any exception not caught above is also reported as phoneInUse, and is logged and
                // recorded in Crashlytics.
                mutableState.postValue(Event(RegisterState.phoneInUse))
                Firebase.crashlytics.log("Register VM Phone ine Use ${e.message}")
                Firebase.crashlytics.recordException(e)
            }
            // Runs after every branch, because each catch handles its exception.
            mutableLoading.postValue(false)
        }
    }
}
