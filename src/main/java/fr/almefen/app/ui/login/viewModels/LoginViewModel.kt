/*
 * Drives the login screens: it decides whether the user starts signed out or on a splash step,
 * validates phone and password input, runs the password, provider and reset requests, and
 * publishes the outcomes through LiveData. A typical flow is that login or loginProvider stores a
 * token and posts SPLASH, and getSplashData then loads user, alert, chat and timer data in
 * parallel to choose AUTHENTICATED or UNAUTHENTICATED. Progress is shared across all network
 * flows: each sets Loading before launching and returns to Idle when its coroutine ends. One-off
 * results go through loginState and resetPasswordState wrapped in Event, while the authentication
 * state is a plain persistent value.
 */
package fr.almefen.app.ui.login.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import fr.almefen.app.api.dto.AccountNotActivatedError
import fr.almefen.app.api.dto.InvalidPasswordError
import fr.almefen.app.api.dto.LoginNotFound
import fr.almefen.app.api.dto.NoInternetException
import fr.almefen.app.services.BranchService
import fr.almefen.app.services.data.AlertsService
import fr.almefen.app.services.data.ChatsService
import fr.almefen.app.services.data.GroupsService
import fr.almefen.app.services.data.TimerService
import fr.almefen.app.services.data.UserService
import app.api.service.ApiService
import app.core.AuthTokenInterceptor
import app.core.PreferencesService
import app.dto.AuthResultDTO
import app.dto.LoginDto
import app.dto.LoginProviderDto
import app.dto.NotificationTokenRequest
import app.dto.ResetPasswordDto
import app.ui.helpers.StringValidationUtils
import events.Event
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LoginViewModel(
    private val authenticationTokenInterceptor: AuthTokenInterceptor,
    private val appService: ApiService,
    private val sharedPreferencesService: PreferencesService,
    private val userService: UserService,
    private val chatsService: ChatsService,
    private val alertsService: AlertsService,
    private val timerService: TimerService,
    private val groupsService: GroupsService,
    private val branchService: BranchService
) : ViewModel() {

    /**
     * Holds the navigation state; SPLASH marks a stored token whose splash data has not been
     * loaded yet.
     */
    private val mutableAuthenticationState = MutableLiveData<AuthenticationState>()
    val authenticationState: LiveData<AuthenticationState> = mutableAuthenticationState

    /**
     * Starts as Idle so observers have a value before any request runs.
     */
    private val mutableProgressState = MutableLiveData<ProgressState>(ProgressState.Idle)
    val progressState: LiveData<ProgressState> = mutableProgressState

    private val mutableLoginState = MutableLiveData<Event<LoginState>>()
    val loginState: LiveData<Event<LoginState>> = mutableLoginState

    private val mutableResetPasswordState = MutableLiveData<Event<ResetPasswordState>>()
    val resetPasswordState: LiveData<Event<ResetPasswordState>> = mutableResetPasswordState

    /**
     * Uses postValue, so it can be called from a background thread.
     */
    fun onAuthenticated(){
        mutableAuthenticationState.postValue(AuthenticationState.AUTHENTICATED)
    }

    /**
     * Sets the first state synchronously with value, so observers attached right after
     * construction see either UNAUTHENTICATED or SPLASH, never an empty value.
     */
    init {
        mutableAuthenticationState.value =
            if(authenticationTokenInterceptor.authToken == null){
                AuthenticationState.UNAUTHENTICATED
            } else {
                AuthenticationState.SPLASH
            }
    }


    /**
     * Checks the token held by sharedPreferencesService, not the interceptor; without one it posts
     * UNAUTHENTICATED at once and makes no requests.
     */
    fun getSplashData() {
        if(sharedPreferencesService.authToken == null){
            mutableAuthenticationState.value = AuthenticationState.UNAUTHENTICATED
            return
        }

        // Sends the notification token through a listener that runs once the Firebase task
        // completes; updateFirebaseToken ignores failed tasks.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            updateFirebaseToken(task)
        }


        // The six async blocks start together inside viewModelScope, so the requests overlap and
        // all are cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            val userRequest = async {
                appService.callApiNoCatch {
                    userService.fetchMyUser()
                }
            }

            val alertTypeRequest = async {
                appService.callApiNoCatch {
                    alertsService.fetchAlertTypes()
                }
            }

            val currentAlertsRequest = async {
                appService.callApiNoCatch {
                    alertsService.fetchCurrentUserAlerts()
                }
            }

            val chatsRequest = async {
                appService.callApiNoCatch {
                    chatsService.fetchChats()
                }
            }

            val currentTimer = async {
                appService.callApiNoCatch {
                    timerService.getCurrentTimer()
                }
            }

            // This block reads the Firebase token result directly, separately from the listener
            // above, and patches it a second time.
            val tokenRequest = async {
                appService.callApiNoCatch {
                    val firebaseToken = FirebaseMessaging.getInstance().token.result
                    appService.patchNotificationToken(NotificationTokenRequest(firebaseToken))
                }
            }

            // Awaiting in order only fixes when each result is read; the requests have already
            // been running in parallel.
            val user = userRequest.await()
            val alertTypes = alertTypeRequest.await()
            val currAlerts = currentAlertsRequest.await()
            val chats = chatsRequest.await()
            currentTimer.await()
            tokenRequest.await()

            // Only the user, alert types, current alerts and chats decide the outcome; for
            // example, chats null with the other three present gives UNAUTHENTICATED. The timer
            // and token results are discarded.
            val isConnected = user != null && alertTypes != null && currAlerts != null && chats != null
            mutableAuthenticationState.postValue(if (isConnected) AuthenticationState.AUTHENTICATED else AuthenticationState.UNAUTHENTICATED)
        }
    }



    /**
     * Validates first and returns before any loading state or request when a check fails.
     */
    fun login(areaCode: String, phoneNumber: String, password: String) {

        // Validation
        var validationError = false
        when {
            // The phone check runs first, so a blank or rejected phone reports invalidPhone even
            // if the password is also blank.
            phoneNumber.isBlank() || !StringValidationUtils.isPasswordWithDigit(phoneNumber) -> {
                validationError = true
                mutableLoginState.value = Event(LoginState.invalidPhone)
            }
            else -> {
                when {
                    (password.isBlank() || phoneNumber.isBlank()) -> {
                        validationError = true
                        mutableLoginState.value = Event(LoginState.fillField)
                    }
                }
            }
        }

        if(validationError){
            return
        }

        // Sign in
        val login = "+${areaCode}_$phoneNumber"
        // Loading is set only after validation passes; the login sent is built as plus sign, area
        // code, underscore, number, e.g. "33" and "612345678" give "+33_612345678".
        mutableProgressState.value = ProgressState.Loading
        viewModelScope.launch {
            try {
                val authenticationToken = appService.login(LoginDto(login, password))
                // The new token is stored in the interceptor before SPLASH is posted, so it is in
                // place when the splash step runs.
                authenticationTokenInterceptor.authToken = authenticationToken.token

                mutableAuthenticationState.postValue(AuthenticationState.SPLASH)
            } catch (ignored: LoginNotFound) {
                mutableLoginState.postValue(Event(LoginState.wrongCredentials))
            } catch (ignored: InvalidPasswordError) {
                mutableLoginState.postValue(Event(LoginState.wrongCredentials))
            } catch (ignored: NoInternetException) {
                mutableLoginState.postValue(Event(LoginState.noInternet))
            } catch (ignored: AccountNotActivatedError) {
                // For an inactive account a reset code is requested for the same login before
                // accountNotActivated is reported.
                appService.callApiNoCatch {
                    appService.resetCode(ResetPasswordDto(login))
                }
                mutableLoginState.postValue(Event(LoginState.accountNotActivated))
            } catch (e: Exception) {
                mutableLoginState.postValue(Event(LoginState.unknownError))
                Firebase.crashlytics.log("LoginVM exception ${e.message}")
                Firebase.crashlytics.recordException(e)
            }

            // Runs after the try on every path, including failures, so the spinner always clears.
            mutableProgressState.postValue(ProgressState.Idle)
        }
    }

    /**
     * Clears the group cache and its fetched flag, the foreground and background-location flags,
     * and the interceptor token before posting UNAUTHENTICATED.
     */
    fun logout() {
        groupsService.fetched = false
        groupsService.groups.value = emptyList()
        sharedPreferencesService.setAppInForeground(false)
        sharedPreferencesService.isBackgroundLocation = false
        authenticationTokenInterceptor.authToken = null
        mutableAuthenticationState.postValue(AuthenticationState.UNAUTHENTICATED)
    }

    /**
     * A blank number reports FILL_FIELD before the format check runs, so the two errors never
     * appear together.
     */
    fun resetPassword(areaCode: String, phoneNumber: String) {
        var validationError = false
        when {
            phoneNumber.isBlank() -> {
                validationError = true
                mutableResetPasswordState.value = Event(ResetPasswordState.FILL_FIELD)
            }
            !StringValidationUtils.isPasswordWithDigit(phoneNumber) -> {
                validationError = true
                mutableResetPasswordState.value = Event(ResetPasswordState.INVALID_PHONE_FORMAT)
            }
            else -> {
                validationError = false
            }
        }
        if(validationError)
            return

        mutableProgressState.value = ProgressState.Loading

        val login = "+${areaCode}_$phoneNumber"

        // SUCCESS is emitted once callApiNoCatch returns; the request's result is not inspected.
        viewModelScope.launch {
            appService.callApiNoCatch {
                appService.passwordRecovery(ResetPasswordDto(login))
            }
            mutableResetPasswordState.value = Event(ResetPasswordState.SUCCESS)
            mutableProgressState.postValue(ProgressState.Idle)
        }

    }

    @Suppress("BlockingMethodInNonBlockingContext")
    fun loginProvider(areaCode: String, phoneNumber: String, password: String, provider: Provider) {

        // No validation happens here; the raw inputs go straight to the provider request.
        val loginProviderDto = LoginProviderDto(areaCode, phoneNumber, password)

        mutableProgressState.value = ProgressState.Loading

        viewModelScope.launch {

            try {
                // The when has one branch per Provider value, so adding a provider requires a new
                // branch here.
                val result: AuthResultDTO = when (provider) {
                    Provider.google -> appService.loginGoogle(loginProviderDto)
                    Provider.facebook -> appService.loginFacebook(loginProviderDto)
                }

                // The token is stored even when the birth date is missing, so the interceptor
                // holds it while the needBirthDate step is shown.
                authenticationTokenInterceptor.authToken = result.token

                // Idle is posted here because return@launch skips the Idle post at the end of the
                // coroutine.
                if (result.birthDate == null) {
                    mutableProgressState.postValue(ProgressState.Idle)
                    mutableLoginState.postValue(Event(LoginState.needBirthDate))
                    return@launch
                }

                mutableAuthenticationState.postValue(AuthenticationState.SPLASH)
            } catch (ignored: LoginNotFound) {
                mutableLoginState.postValue(Event(LoginState.wrongCredentials))
            } catch (ignored: InvalidPasswordError) {
                mutableLoginState.postValue(Event(LoginState.wrongCredentials))
            } catch (ignored: NoInternetException) {
                mutableLoginState.postValue(Event(LoginState.noInternet))
            } catch (e: Exception) {
                mutableLoginState.postValue(Event(LoginState.unknownError))
                Firebase.crashlytics.log("LoginVM exception ${e.message}")
                Firebase.crashlytics.recordException(e)
            }

            mutableProgressState.postValue(ProgressState.Idle)
        }
    }


    /**
     * SPLASH sits between a stored token and the result of getSplashData.
     */
    enum class AuthenticationState {
        AUTHENTICATED,
        UNAUTHENTICATED,
        SPLASH
    }

    enum class LoginState {
        invalidPhone,
        fillField,
        noInternet,
        wrongCredentials,
        unknownError,
        accountNotActivated,
        needBirthDate,
        facebookError
    }

    enum class ResetPasswordState {
        FILL_FIELD,
        INVALID_PHONE_FORMAT,
        SUCCESS
    }

    /**
     * Two singleton states, compared by identity.
     */
    sealed class ProgressState {
        object Idle: ProgressState()
        object Loading: ProgressState()
    }

    enum class Provider {
        facebook,
        google
    }


    /**
     * Does nothing for an unsuccessful task; otherwise it sends the token in its own coroutine,
     * apart from the splash requests.
     */
    fun updateFirebaseToken(task: Task<String>) {
        if (!task.isSuccessful) {
            return
        }

        // Get new Instance ID token
        val token = task.result

        viewModelScope.launch {
            appService.callApiNoCatch {
                appService.patchNotificationToken(NotificationTokenRequest(token))
            }
        }
    }
}
