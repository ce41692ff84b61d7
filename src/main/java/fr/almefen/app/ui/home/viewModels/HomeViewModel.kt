/*
 * Backs the home map screen. It holds the map settings and the lists of alerts, safe places and
 * group users, and turns those lists into marker lists for the map. reloadInfo is the main entry
 * point: it refreshes groups and then, depending on mapType and the time filter, loads either
 * alerts and a users count or safe places around userLocation within a radius. Each location-based
 * fetch returns early until userLocation holds a value. Failures from the users count and from
 * stopping the timer are reported through fetchGroupsState, and referral-code and selected-alert
 * results arrive as Event-wrapped LiveData.
 */
package fr.almefen.app.ui.home.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import events.Event
import fr.almefen.app.api.dto.AlertDTO
import fr.almefen.app.api.dto.GroupUserDTO
import fr.almefen.app.api.dto.InvalidTokenError
import fr.almefen.app.api.dto.NoInternetException
import fr.almefen.app.api.dto.SafePlaceInfoDTO
import fr.almefen.app.services.data.AlertsService
import fr.almefen.app.services.data.GroupsService
import fr.almefen.app.services.data.TimerService
import fr.almefen.app.services.data.UserService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.ImageLoader
import app.core.LocationHelper
import markers.PlaceItem
import session.CurrentUser

/**
 * locationHelperService is not kept as a property; its location feed is read only while
 * zoomFromRadius is built.
 */
class HomeViewModel(
    private val appService: ApiService,
    private val groupsService: GroupsService,
    val userService: UserService,
    private val alertsService: AlertsService,
    locationHelperService: LocationHelper,
    private val timerService: TimerService
) : ViewModel() {
    /**
     * Set by fetchUsersCount and stopTimer, with one value for each kind of exception caught.
     */
    enum class FetchGroupsState {
        invalidToken, noInternet, unknownError
    }
    enum class MapViewType {
        basic, satellite
    }
    /**
     * Result of createReferalCode: NoCode when the call returned null, otherwise Code with the
     * returned access code.
     */
    sealed class ReferralCodeState {
        object NoCode : ReferralCodeState()
        class Code(val code: String) : ReferralCodeState()
    }
    val isLoading = MutableLiveData(false)

    val isCreatingReferralCode = MutableLiveData(false)
    val referralCodeResult = MutableLiveData<Event<ReferralCodeState>?>(null)
    val isMapReady = MutableLiveData(true)
    val zoomLevel = MutableLiveData(16.0F)
    val userLocation = MutableLiveData<LatLng?>(null)

    /**
     * reloadInfo treats 0 as a request for current alerts and passes any other value as the
     * archive filter; onAlertReloadMap sets it to 30.
     */
    val timeFilter = MutableLiveData(0)
    enum class MapType {
        alert, safePlace
    }
    val mapType = MutableLiveData(MapType.alert)

    val mapViewType = MutableLiveData<MapViewType>(MapViewType.basic)


    val alertCount = MutableLiveData(0)

    val usersCount = MutableLiveData(0)

    val alerts = MutableLiveData<List<AlertDTO>>(listOf())
    /**
     * This is the same object as alerts, not a copy. The other *LiveData fields below alias their
     * fields in the same way, so a write through either name updates both.
     */
    val alertsLiveData = alerts

    val groupUsers = MutableLiveData<List<GroupUserDTO>>(listOf())

    val safePlaces = MutableLiveData<List<SafePlaceInfoDTO>>(listOf())

    val fetchGroupsState = MutableLiveData<Event<FetchGroupsState>?>(null)

    val selectedAlert = MutableLiveData<Event<AlertDTO>?>(null)

    var reloadCount: Int = 0
    val openRequested = MutableLiveData(false)
    val centerOnUser = MutableLiveData(true)
    /**
     * cameraPosition and userLocation are one object, as are currentZoom and zoomLevel.
     */
    val cameraPosition = userLocation
    val currentZoom = zoomLevel
    @JvmField var previousRadius: Int = 0
    /**
     * Returns null only when alerts holds no value; it starts at 0 because alerts begins as an
     * empty list.
     */
    fun alertsCount(): Int? = alerts.value?.size

    companion object


    val userLocationLiveData = userLocation
    private val isLoadingLiveData = isLoading
    val safePlacesLiveData = safePlaces
    private val groupUsersLiveData = groupUsers

    val timeFilterLiveData = timeFilter
    val mapTypeLiveData = mapType
    val mapViewTypeLiveData = mapViewType
    val isMapReadyLiveData = isMapReady
    val isCreatingReferralCodeLiveData = isCreatingReferralCode
    private val referralCodeResultLiveData = referralCodeResult
    val zoomLevelLiveData = zoomLevel
    private val fetchGroupsStateData = fetchGroupsState
    val alertCountLiveData = alertCount
    private val usersCountLiveData = usersCount


    val alertMarkers: LiveData<List<PlaceItem>> = ImageLoader.map(
        ImageLoader.debounce(
            ImageLoader.combine(alertsLiveData, safePlacesLiveData),
            500,
            CoroutineScope(Dispatchers.Main)
        )
    ) {
        // mapType is read here, not observed, so switching it alone rebuilds nothing. The list is
        // rebuilt only after alerts or safePlaces change, which reloadInfo does by clearing one of
        // them. Entries missing an id, lat or lng are dropped by mapNotNull.
        emptyList<PlaceItem>() + if (mapTypeLiveData.value == MapType.alert) {
            it.first.mapNotNull { alert ->
                PlaceItem(
                    id = alert.id ?: return@mapNotNull null,
                    lat = alert.lat ?: return@mapNotNull null,
                    lng = alert.lng ?: return@mapNotNull null,
                    kind = PlaceItem.PlaceKind.Landmark(alert),
                    imageName = alert.localImage()
                )
            }
        } else {
            // In safe-place mode only the second list of the combined pair is used, and the alerts
            // are ignored.
            it.second.mapNotNull { safePlace ->
                PlaceItem(
                    id = safePlace.id ?: return@mapNotNull null,
                    lat = safePlace.lat ?: return@mapNotNull null,
                    lng = safePlace.lng ?: return@mapNotNull null,
                    kind = PlaceItem.PlaceKind.Transit(safePlace),
                    imageName = safePlace.localImage()
                )
            }
        }
    }



    /**
     * Group users become Residence markers that carry a picture and nickname; users without an id,
     * lat or lng are skipped.
     */
    val userMarkers: LiveData<List<PlaceItem>> =
        ImageLoader.map(ImageLoader.debounce(groupUsersLiveData, 500, CoroutineScope(Dispatchers.Main))) {
            it.mapNotNull { user ->
                PlaceItem(
                    id = user.id ?: return@mapNotNull null,
                    lat = user.lat ?: return@mapNotNull null,
                    lng = user.lng ?: return@mapNotNull null,
                    kind = PlaceItem.PlaceKind.Residence(user),
                    profilePicture = user.profilePicture,
                    nickname = user.nickname
                )
            }
        }

    // Map zoom derived from the user's radius, only once a location is known
    val zoomFromRadius = ImageLoader.map(
        ImageLoader.map(
            MediatorLiveData<Pair<CurrentUser?, LatLng?>>().also { mediator ->
                mediator.addSource(
                    ImageLoader.combine(userService.userView, locationHelperService.location),
                    LocationFilterObserver(mediator)
                )
            }
        ) { it.first?.radiusOfAction }.distinctUntilChanged()
    ) { 17f - (it?.toFloat() ?: 1f) * 0.6f }

    /**
     * Loads archived alerts around the last known userLocation for the given radius and time
     * filter, and does nothing until a location is set. A null result becomes an empty list, so
     * old alerts are cleared rather than left in place.
     */
    private suspend fun fetchArchivedAlerts(radius: Int, timeFilterValue: Int) {
        val userLocationValue = userLocationLiveData.value ?: return
        // isLoading is set directly because viewModelScope runs on the main thread, while the list
        // itself goes through postValue.
        isLoading.value = true
        val alertsList = appService.callApiNoCatch {
            appService.getAlertsArchived(userLocationValue.latitude, userLocationValue.longitude, radius, timeFilterValue)
        }
        isLoading.value = false

        alerts.postValue(alertsList.orEmpty())
    }

    /**
     * Same flow as fetchArchivedAlerts but without a time filter; it is used when the filter is 0.
     */
    private suspend fun fetchCurrentAlerts(radius: Int) {
        val userLocationValue = userLocation.value ?: return
        isLoading.value = true
        val alertsList = appService.callApiNoCatch {
            appService.getCurrentAlerts(userLocationValue.latitude, userLocationValue.longitude, radius)
        }
        isLoading.value = false

        alerts.postValue(alertsList.orEmpty())
    }

    /**
     * Same flow for safe places. The local result shadows the field, which is why the field is
     * written as this.safePlaces.
     */
    private suspend fun fetchSafeplaces(radius: Int) {
        val userLocationValue = userLocation.value ?: return
        isLoading.value = true
        val safePlaces = appService.callApiNoCatch {
            appService.getSafeplaces(userLocationValue.latitude, userLocationValue.longitude, radius)
        }
        isLoading.value = false

        this.safePlaces.postValue(safePlaces.orEmpty())
    }

    /**
     * Unlike the other fetches, this calls the service directly and turns each failure into a
     * fetchGroupsState event. The specific exception types are caught before the general one.
     */
    private suspend fun fetchUsersCount(radius: Int) {
        val userLocationValue = userLocation.value ?: return
        try {
            val usersCount =
                appService.getUsersCount(userLocationValue.latitude, userLocationValue.longitude, radius)
            this.usersCount.postValue(usersCount.count)
        } catch (e: InvalidTokenError) {
            this.fetchGroupsState.value = Event(FetchGroupsState.invalidToken)
        } catch (e: NoInternetException) {
            this.fetchGroupsState.value = Event(FetchGroupsState.noInternet)
        } catch (e: Exception) {
            // Only unexpected errors are logged and recorded to Crashlytics.
            this.fetchGroupsState.value = Event(FetchGroupsState.unknownError)

            FirebaseCrashlytics.getInstance()
                .log("HomveVM exception " + e.message)
            FirebaseCrashlytics.getInstance()
                .recordException(e)
        }
    }

    /**
     * Switches the filter to 30, refreshes the current user's alerts when in alert mode and, given
     * an id, loads that alert. The two launches run independently, so selectedAlert may be set
     * before or after the refresh finishes.
     */
    fun onAlertReloadMap(alertId: Int?) {
        timeFilter.postValue(30)
        if (mapTypeLiveData.value == MapType.alert) {
            viewModelScope.launch {
                appService.callApiNoCatch {
                    alertsService.fetchCurrentUserAlerts()
                }
            }
        }

        alertId?.let {
            viewModelScope.launch {
                val alert = appService.callApiNoCatch {
                    alertsService.appService.getAlert(it)
                }
                // A null result leaves selectedAlert unchanged.
                if (alert != null ) {
                    selectedAlert.value = Event(alert)
                }
            }
        }
    }

    fun reloadInfo(
        radius: Int,
        timeFilterValue: Int
    ) {
        // Groups are refreshed on every call, whatever the map type.
        viewModelScope.launch {
            appService.callApiNoCatch {
                groupsService.getGroups(false)
            }
        }

        // Alert mode clears safe places, loads the users count and then loads either current
        // alerts (filter 0) or archived alerts. Safe-place mode clears alerts and loads safe
        // places. Each fetch runs in its own coroutine, so they can finish in any order and each
        // one toggles isLoading.
        if (mapTypeLiveData.value == MapType.alert) {
            this.safePlaces.value = listOf()
            viewModelScope.launch {
                fetchUsersCount(radius)
            }
            if (timeFilterValue == 0) {

                viewModelScope.launch {
                    fetchCurrentAlerts(radius)
                }

            } else {
                viewModelScope.launch {
                    fetchArchivedAlerts(radius, timeFilterValue)
                }
            }
        } else {
            alerts.value = listOf()

            viewModelScope.launch {
                fetchSafeplaces(radius)
            }

        }
    }

    /**
     * isCreatingReferralCode stays true until the call returns, and a null response yields NoCode.
     */
    fun createReferalCode() {
        isCreatingReferralCode.value = true
        viewModelScope.launch {
            val resp = appService.callApiNoCatch {
                appService.createReferalCode()
            }
            isCreatingReferralCode.value = false
            if (resp == null) {
                referralCodeResult.value = Event(ReferralCodeState.NoCode)
            } else {
                referralCodeResult.value = Event(ReferralCodeState.Code(resp.accessCode))
            }
        }
    }

    /**
     * Any failure while stopping the timer is reported through fetchGroupsState.
     */
    fun stopTimer() {
        viewModelScope.launch {
            // Unlike fetchUsersCount, nothing is sent to Crashlytics here.
            try {
                timerService.stopSosTimer()
            } catch (e: InvalidTokenError) {
                fetchGroupsState.value = Event(FetchGroupsState.invalidToken)
            } catch (e: NoInternetException) {
                fetchGroupsState.value = Event(FetchGroupsState.noInternet)
            } catch (e: Exception) {
                fetchGroupsState.value = Event(FetchGroupsState.unknownError)
            }
        }
    }

    /**
     * Forwards a (user, location) pair into the mediator only when the location is non-null; a
     * null user still passes. zoomFromRadius then takes the user's radiusOfAction, skips repeated
     * values and computes 17 − radius × 0.6, counting a null radius as 1. For example, a radius of
     * 5 gives a zoom of 14, and a null radius gives 16.4.
     */
    class LocationFilterObserver(
        private val mediator: MediatorLiveData<Pair<CurrentUser?, LatLng?>>
    ) : Observer<Pair<CurrentUser?, LatLng?>?> {

        override fun onChanged(t: Pair<CurrentUser?, LatLng?>?) {
            if (t?.second != null) {
                mediator.value = t
            }
        }
    }

}
