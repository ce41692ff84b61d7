/*
 * Builds an alert-creation request from the form inputs and the selectable group rows, posts it
 * through the API service in the view model's coroutine scope, and reports the outcome as one-shot
 * Event values. loadGroupItems has to run before createAlert for any group to be sent, because it
 * fills the row list that createAlert reads. Each load puts an extra "everybody" row with a null
 * group at the front of that list. toggleGroupItem flips one row by id, and createAlert turns the
 * rows into allowCloseUsers and allowGroups.
 */
package fr.almefen.app.ui.alert.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dto.AlertCreationDto
import events.Event
import fr.almefen.app.services.data.AlertsService
import fr.almefen.app.services.data.GroupsService
import groups.GroupAlertItem
import kotlinx.coroutines.launch
import java.util.UUID
import app.api.service.ApiService

class CreateAlertViewModel(
    private val appService: ApiService,
    private val groupsService: GroupsService,
    private val alertsService: AlertsService
) : ViewModel() {

    enum class AlertCreationState {
        error, success
    }

    private val _alertCreationState = MutableLiveData<Event<AlertCreationState>>()
    val alertCreationStateLiveData: LiveData<Event<AlertCreationState>> get() = _alertCreationState

    private val _isLoading = MutableLiveData(false)
    val isLoadingLiveData: LiveData<Boolean> get() = _isLoading


    private val _canSubmit = MutableLiveData(true)
    val canSubmitLiveData: LiveData<Boolean> get() = _canSubmit

    private val _groupItems = MutableLiveData<List<GroupAlertItem>>(listOf())
    val groupItemsLiveData: LiveData<List<GroupAlertItem>> = _groupItems

    /** Set by the form's two "injured" / "not injured" buttons. */
    @JvmField val isUserInjured = MutableLiveData(false)

    fun createAlert(description: String, isUserVictim: Boolean, lat: Double, lng: Double, alertTypeId: Int) {
        // The "everybody" row is the one whose group is null. This is false when the list is null,
        // when that row is missing or when it is not selected.
        val isEverybodySelected = groupItemsLiveData.value?.firstOrNull { it.group == null }?.selected == true

        val alertInformation = AlertCreationDto(
            description = description,
            isUserVictim = isUserVictim,
            isUserInjured = isUserInjured.value == true,
            lat = lat,
            lng = lng,
            alertTypeId = alertTypeId,
            allowCloseUsers = isEverybodySelected,
            allowGroups = getGroupsSelected()
        )

        // This is set with value, so createAlert must be called on the main thread. The coroutine
        // clears it later with postValue.
        _isLoading.value = true

        viewModelScope.launch {
            // A null result is the only failure signal that this code checks.
            val createAlertDto = appService.callApiNoCatch {
                appService.postCreateAlert(alertInformation)
            }
            // The flag is cleared before either outcome is posted, so both paths end the loading
            // state.
            _isLoading.postValue(false)
            if (createAlertDto == null) {
                // Failure
                _alertCreationState.postValue(Event(AlertCreationState.error))
                return@launch
            }
            _alertCreationState.postValue(Event(AlertCreationState.success))
            // The created alert is shared through the alerts service after the success event is
            // posted.
            alertsService.mutableCurrentAlert.postValue(createAlertDto)
        }
    }

    fun loadGroupItems() {
        val list = groupsService.groupsView.value?.map { GroupAlertItem(it) } ?: listOf()
        // The "everybody" row always sits at index 0. When groupsView has no value, it is the only
        // row.
        val listWithEverybody = listOf(GroupAlertItem(group = null)) + list
        _groupItems.value = listWithEverybody
    }

    fun toggleGroupItem(id: UUID) {
        // The matching row is replaced by a copy, so observers receive a new list. For example,
        // toggling A in [everybody, A selected] gives [everybody, A unselected]. An unknown id
        // leaves the rows as they were but still reassigns them.
        _groupItems.value = _groupItems.value?.map { if (it.id == id) it.copy(selected = !it.selected) else it }
    }

    private fun getGroupsSelected(): List<Int> {
        // The "everybody" row has no group id and is dropped here; it travels separately as
        // allowCloseUsers.
        return groupItemsLiveData.value?.filter { it.selected }?.mapNotNull { it.group?.groupInfo?.id } ?: listOf()
    }
}
