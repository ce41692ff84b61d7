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

    fun createAlert(name: String, hasGeoloc: Boolean, lon: Double, lat: Double, rad: Int) {
        // The entry whose group is null is the synthetic "everybody" row added by loadGroupItems;
        // a missing list counts as not selected.
        val isEverybodySelected = groupItemsLiveData.value?.firstOrNull { it.group == null }?.selected == true

        // With _canSubmit false, isErase is false and geolocation sharing is forced off whatever
        // hasGeoloc says.
        val alertInformation = AlertCreationDto(
            name = name,
            isErase = _canSubmit.value == true,
            canShareGeolocation = if (_canSubmit.value == true) hasGeoloc else false,
            longitude = lon,
            latitude = lat,
            radius = rad,
            isEverybodyGroup = isEverybodySelected,
            groupsSelected = getGroupsSelected()
        )

        _isLoading.value = true

        viewModelScope.launch {
            val createAlertDto = appService.callApiNoCatch {
                appService.postCreateAlert(alertInformation)
            }
            // Loading is cleared before either outcome is posted, so the spinner stops on failure
            // as well as on success.
            _isLoading.postValue(false)
            // A null result from callApiNoCatch is treated as the request having failed.
            if (createAlertDto == null) {
                // Failure
                _alertCreationState.postValue(Event(AlertCreationState.error))
                return@launch
            }
            _alertCreationState.postValue(Event(AlertCreationState.success))
            alertsService.mutableCurrentAlert.postValue(createAlertDto)
        }
    }

    fun loadGroupItems() {
        val list = groupsService.groupsView.value?.map { GroupAlertItem(it) } ?: listOf()
        // The "everybody" row is always first, even when groupsView is null and the list is
        // otherwise empty.
        val listWithEverybody = listOf(GroupAlertItem(group = null)) + list
        _groupItems.value = listWithEverybody
    }

    private fun getGroupsSelected(): List<Int> {
        // The "everybody" row has no group id and is dropped here; it travels separately as
        // isEverybodyGroup.
        return groupItemsLiveData.value?.filter { it.selected }?.mapNotNull { it.group?.groupInfo?.id } ?: listOf()
    }
}
