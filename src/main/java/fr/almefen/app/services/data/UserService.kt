/*
 * Keeps the signed-in user's profile and a filtered notification list as LiveData, filled from API
 * responses or from a login result. On construction, if the interceptor already holds a token and
 * no user is loaded, the profile is fetched in the service's own scope. Construction also observes
 * location changes with no matching removal, so while a user is loaded each non-null fix is sent
 * to the API. Local edits change the LiveData at once; the radius edit also patches the API in the
 * background.
 */
package fr.almefen.app.services.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import app.core.AuthTokenInterceptor
import app.core.LocationHelper
import app.core.SharedConstants
import fr.almefen.app.api.dto.NotificationDTO
import fr.almefen.app.api.dto.UserDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.api.service.ApiService
import app.dto.AuthResultDTO
import app.dto.RadiusOfActionRequest
import app.dto.UserInfoDto
import app.dto.UserPositionRequest
import session.CurrentUser
import okhttp3.MultipartBody

class UserService(
    locationHelperService: LocationHelper,
    private val tokenInterceptor: AuthTokenInterceptor,
    private val apiService: ApiService,
    private val analyticsService: SharedConstants,
    context: Context
) {
    private val userState: MutableLiveData<CurrentUser?> = MutableLiveData(null)
    val userView: LiveData<CurrentUser?> = userState

    private val notificationsState: MutableLiveData<List<NotificationDTO>> = MutableLiveData(emptyList())
    val notificationsView: LiveData<List<NotificationDTO>> = notificationsState

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Main.immediate runs
     * launches on the main thread, where LiveData.value may be set.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    init {

        if (tokenInterceptor.authToken != null) {
            // Our authToken was stored in the interceptor
            if (userView.value == null) {
                // We have not already fetched the info of this user
                scope.launch {
                    apiService.callApiNoCatch { fetchMyUser() }
                }
            }
        }

        // Update user position in API everytime our location changes
        locationHelperService.location.observeForever(
            onLocationChanged(this))
    }

    /**
     * Fetches the profile and registers its id with Crashlytics and OneSignal. It adds the email
     * and an SMS number only when those fields are present, then publishes a CurrentUser. A
     * missing radius becomes 5.
     */
    suspend fun fetchMyUser(): UserDTO {
        val dto = apiService.getMyInfo()

        requireNotNull(analyticsService)
        FirebaseCrashlytics.getInstance().setUserId(dto.id.toString())
        OneSignal.setExternalUserId(dto.id.toString(), null, null)
        if (dto.email != null) {
            OneSignal.setEmail(dto.email, null, null)
        }
        if (dto.dialCode != null && dto.phoneNumber != null) {
            // The number is dialCode followed directly by phoneNumber, e.g. "+33" and "612345678"
            // give "+33612345678".
            OneSignal.setSMSNumber("${dto.dialCode}${dto.phoneNumber}", null, null)
        }

        userState.value = CurrentUser(
            dto.id,
            dto.nickname,
            dto.birthDate,
            dto.phoneNumber,
            dto.dialCode,
            dto.email,
            dto.lat,
            dto.lng,
            dto.radiusOfAction ?: 5,
            dto.profilePicture
        )
        return dto

    }

    /**
     * Only the filtered list is published, but the caller gets back the full list from the API.
     */
    suspend fun fetchNotifications(): List<NotificationDTO> {
        val notifications = apiService.getUserNotifications()

        // A newAlert entry is kept only when it carries an alert. Any other entry is kept only
        // when its type is non-null.
        notificationsState.value = notifications.filter {
            (it.notifType == NotificationDTO.NotificationType.newAlert && it.alert != null) ||
                    (it.notifType != NotificationDTO.NotificationType.newAlert && it.notifType != null)
        }
        return notifications
    }
    suspend fun updateProfilePic(picture: MultipartBody.Part): UserDTO {
        val newUserFromApi= apiService.postUserUploadPicture(picture)
        // The new picture is copied into the user only when one is loaded. With no user, the API
        // result is returned and nothing is stored.
        userState.value?.let { userState.value = it.copy(profilePicture = newUserFromApi.profilePicture) }
        return newUserFromApi
    }

    /**
     * The token is set before the user is published, so later calls through the interceptor can
     * carry it. As in fetchMyUser, a null radius becomes 5.
     */
    fun saveSession(value: AuthResultDTO) {
        tokenInterceptor.setAuthToken(value.token)
        userState.value = CurrentUser(
            value.id,
            value.nickname,
            value.birthDate,
            value.phoneNumber,
            value.dialCode,
            value.email,
            value.lat,
            value.lng,
            value.radiusOfAction ?: 5,
            value.profilePicture
        )
    }


    fun updateNicknameAndEmail(obj: UserInfoDto) {
        // If no user is loaded, the state stays null.
        userState.value = userState.value?.copy(
            nickname = obj.nickname,
            email = obj.email
        )
    }

    // Radius of action
    fun updateRadiusOfAction(radius: Int) {
        // Does nothing when no user is loaded, so the API is not patched either.
        val oldUser = userView.value ?: return
        // Update locally before the API call completes
        userState.value = oldUser.copy(radiusOfAction = radius)
        scope.launch {
            apiService.callApiNoCatch {
                apiService.patchUserRadiusAction(RadiusOfActionRequest(radius))
            }
        }
    }
    companion object{

        /**
         * Builds a fresh observer and feeds it one location, running the same send logic without
         * going through LiveData.
         */
        @JvmStatic
        fun onLocationChanged(service: UserService, location: LatLng?) = onLocationChanged(service).onChanged(location)

        // Notify user API of its current position upon position change
        private val onLocationChanged: (UserService) -> Observer<LatLng?> = {
            t-> Observer {lng ->
                if (t.userView.value != null && lng != null) {
                    // The coordinates are read before launching, so the request carries the values
                    // of this fix.
                    val latSnapshot = lng.latitude
                    val lngSnapshot = lng.longitude
                    t.scope.launch {
                        t.apiService.callApiNoCatch {
                            t.apiService.patchUserPosition(
                                UserPositionRequest(
                                    latSnapshot, lngSnapshot
                                )
                            )
                        }
                    }
                }
            }
        }
    }

}
