/*
 * Loads trip details for one place and exposes them to the UI as read-only LiveData. A call to
 * load stores the coordinates and starts four independent coroutines in viewModelScope, one per
 * remote request: timezone and country name, emergency numbers, information categories, and a
 * nearby users count. Each coroutine writes only its own LiveData, so results arrive in no fixed
 * order. A null response clears some values and leaves others unchanged.
 */
package fr.almefen.app.ui.trip.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import fr.almefen.app.R
import kotlinx.coroutines.launch
import app.trip.TripInformationUI

class WelteVikViewModel(
    private val appService: ApiService
) : ViewModel() {
    val loading = MutableLiveData(false)
    private val _timezone = MutableLiveData<String?>(null)
    val timezone: LiveData<String?> = _timezone
    private val _countryName = MutableLiveData<String?>(null)
    val countryName: LiveData<String?> = _countryName
    private val _emergencyNumbers = MutableLiveData<List<EmergencyNumberUI>>(listOf())
    val emergencyNumbers: LiveData<List<EmergencyNumberUI>> = _emergencyNumbers
    private val _categories = MutableLiveData<List<TripInformationUI>>(listOf())
    val categories: LiveData<List<TripInformationUI>> = _categories
    private val _usersCount = MutableLiveData(0)
    val usersCount: LiveData<Int> = _usersCount

    /** The place being shown. */
    @JvmField var latitude = 0.0
    @JvmField var longitude = 0.0

    fun load(latitude: Double, longitude: Double, countryCode: String) {
        // These fields are set before any request starts; the coroutines use the method
        // parameters, not these fields.
        this.latitude = latitude
        this.longitude = longitude
        viewModelScope.launch {
            val resp = appService.callApiNoCatch { appService.getTimezone((System.getProperty("app.server") ?: "https://api.timezonedb.com") + "/v2.1/get-time-zone", latitude, longitude) }
            // Both values come from the same response, so a null response resets both to null
            // together.
            _timezone.value = resp?.formatted
            _countryName.value = resp?.countryName
        }

        viewModelScope.launch {
            appService.callApiNoCatch { appService.getEmergencyNumbers("${System.getProperty("app.server") ?: "https://emergencynumberapi.com"}/api/country/$countryCode") }?.let {
                val numbers = mutableListOf<EmergencyNumberUI>()
                // Only the first entry of each service's list is used; a null or empty list gives
                // null, and that service is left out.
                val ambulance = it.data.ambulance.all?.firstOrNull()
                val police = it.data.police.all?.firstOrNull()
                val otherAll = it.data.dispatch.all?.firstOrNull()
                val fire = it.data.fire.all?.firstOrNull()

                // Entries are always added as ambulance, police, fire, then dispatch, and blank
                // numbers are dropped, so a response with only a police number yields a one-item
                // list.
                if (ambulance != null && ambulance.isNotBlank())
                    numbers.add(EmergencyNumberUI(EmergencyNumberUI.EmergencyNumberType.ambulance, ambulance))
                if (police != null && police.isNotBlank())
                    numbers.add(EmergencyNumberUI(EmergencyNumberUI.EmergencyNumberType.police, police))
                if (fire != null && fire.isNotBlank())
                    numbers.add(EmergencyNumberUI(EmergencyNumberUI.EmergencyNumberType.fire, fire))
                if (otherAll != null && otherAll.isNotBlank())
                    numbers.add(EmergencyNumberUI(EmergencyNumberUI.EmergencyNumberType.all, otherAll))

                // This replaces the whole list; when the request returns null, the previous list
                // is kept.
                _emergencyNumbers.value = numbers
            }
        }

        viewModelScope.launch {
            appService.callApiNoCatch { appService.getCategories(countryCode) }?.let { categories ->
                _categories.value = categories.map {
                    // Maps the French title to a pair of drawable ids by exact, case-sensitive
                    // match; any other title falls back to the date pair, so every category gets
                    // both images.
                    val titleFr = when(it.title_fr) {
                        "Drogues" -> {
                            R.drawable.drugs to R.drawable.drugs_description
                        }

                        "Assurance" -> {
                            R.drawable.insurance to R.drawable.insurance_description
                        }

                        "Monnaie" -> {
                            R.drawable.money to R.drawable.money_description
                        }

                        "Taxi" -> {
                            R.drawable.taxi to R.drawable.taxi_description
                        }

                        "Vaccination" -> {
                            R.drawable.vaccination to R.drawable.vaccination_description
                        }

                        "Vestimentaire" -> {
                            R.drawable.clothing to R.drawable.clothing_description
                        }

                        "Visa" -> {
                            R.drawable.visa to R.drawable.visa_description
                        }

                        "Quand voyager" -> {
                            R.drawable.date to R.drawable.date_description
                        }

                        else -> null
                    } ?: (R.drawable.date to R.drawable.date_description)

                    // A missing title or description becomes an empty string, and the pair's first
                    // and second ids are passed in that order.
                    TripInformationUI(it.id, it.getTitle() ?: "", it.getDescription() ?: "", titleFr.first, titleFr.second)
                }
            }
        }

        viewModelScope.launch {
            val resp = appService.callApiNoCatch { appService.getUsersCount(latitude, longitude, 30) }
            // A null response sets the count to 0 instead of keeping the previous value.
            _usersCount.value = resp?.count ?: 0
        }
    }
}
