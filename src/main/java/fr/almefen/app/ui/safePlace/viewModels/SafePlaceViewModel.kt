/*
 * Holds the state of the safe-place creation screen: the chosen place type, its location, a
 * loading flag and one-shot creation results. createSafePlace checks the title, sets Loading, runs
 * the API call in viewModelScope, then goes back to Idle and posts success or errorOccurs wrapped
 * in an Event. reportPlace sends a report for a place id and posts nothing back.
 */
package fr.almefen.app.ui.safePlace.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import app.api.service.ApiService
import app.dto.NewSafePlaceDto
import app.dto.SafePlaceReportDto
import kotlinx.coroutines.launch
import log.ErrorLogger
import events.Event

class SafePlaceViewModel(private val appService: ApiService) : ViewModel() {

    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
    }

    private val _uiState = MutableLiveData<UiState>(UiState.Idle)
    @JvmField val uiState: LiveData<UiState> = _uiState

    /**
     * Of these values, this class only ever posts fillField, errorOccurs and success.
     */
    enum class CreateSafePlaceState {
        success,
        invalidInformations,
        invalidPhoneNumber,
        fillField,
        noInternet,
        errorOccurs,
    }

    enum class SafePlaceType {
        permanentPlace,
        temporaryPlace,
    }

    /**
     * createSafePlace sends true for temporary when this equals temporaryPlace and false for
     * permanentPlace.
     */
    @JvmField val mutableSafePlaceType = MutableLiveData(SafePlaceType.temporaryPlace)
    @JvmField val safePlaceType: LiveData<SafePlaceType> = mutableSafePlaceType

    /** Where the new place is: the user's position when its screen opened. */
    @JvmField val location = MutableLiveData<LatLng?>(null)

    private val _createState = MutableLiveData<Event<CreateSafePlaceState>>()
    val createState: LiveData<Event<CreateSafePlaceState>> = _createState

    fun createSafePlace(
        title: String,
        phoneNumber: String,
        commentary: String,
        latitude: Double,
        longitude: Double
    ) {
        // A blank title such as "   " returns before Loading is set or any call is made, so the UI
        // stays Idle and only receives fillField.
        if (title.isBlank()) {
            _createState.value = Event(CreateSafePlaceState.fillField)
            return
        }

        _uiState.value = UiState.Loading

        viewModelScope.launch {
            // A failed call gives null (the wrapper catches it), which is reported as an error.
            val resp = appService.callApiNoCatch {
                appService.createSafePlace(
                    NewSafePlaceDto(
                        title,
                        safePlaceType.value!! == SafePlaceType.temporaryPlace, // if it is not permanent, it's temporary
                        phoneNumber,
                        commentary,
                        latitude,
                        longitude
                    )
                )
            }
            ErrorLogger.log("Create safe place response = $resp")
            // Idle is restored whether the call succeeded or failed, so the loading indicator
            // never stays stuck.
            _uiState.value = UiState.Idle
            // A null response becomes errorOccurs and any non-null response becomes success.
            _createState.value = Event(if (resp == null) CreateSafePlaceState.errorOccurs else CreateSafePlaceState.success)
        }
    }

    /**
     * No loading state or result is published, and the call's outcome is discarded.
     */
    fun reportPlace(id: Int){
        viewModelScope.launch{
            appService.callApiNoCatch(){
                appService.patchSafePlaceReport(SafePlaceReportDto(
                    retreatId = id
                ))
            }
        }
    }
}
