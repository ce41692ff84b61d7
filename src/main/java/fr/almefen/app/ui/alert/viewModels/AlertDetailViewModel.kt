/*
 * Backs an alert detail screen by holding the shown alert and the state around it as LiveData.
 * setAlert must run first: it stores the alert, derives the owner and archived flags, and, when
 * the alert has coordinates, starts a coroutine that finds the country code for that position and
 * then loads that country's emergency numbers. joinAlertChat, changeSituation and reportAlert read
 * the stored alert's id and do nothing when there is none. One-off outcomes go out as
 * Event-wrapped values; busy flags are set synchronously and cleared from the coroutines with
 * postValue.
 */
package fr.almefen.app.ui.alert.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import app.dto.AlertSendIdDto
import events.Event
import fr.almefen.app.api.dto.AlertDTO
import fr.almefen.app.services.data.AlertsService
import fr.almefen.app.services.data.ChatsService
import fr.almefen.app.services.data.UserService
import fr.almefen.app.ui.trip.viewModels.EmergencyNumberUI
import kotlinx.coroutines.launch

/**
 * Each MutableLiveData is paired with a Live alias that is the same object typed as read-only
 * LiveData.
 */
class AlertDetailViewModel(
    val apiService: ApiService,
    val userService: UserService,
    val chatsService: ChatsService,
    val alertsService: AlertsService
) : ViewModel() {

    // SOUS ETATS

    /**
     * ChatState : Etat du chat (Pas de chat)
     */
    sealed class ChatState() {
        object NoChat : ChatState()
    }

    /**
     * Success carries the id of the chat to open, whether it was found locally or returned by the
     * server.
     */
    sealed class JoinChatResult() {
        data class Success(val chatId: Int) : JoinChatResult()
        object Failure : JoinChatResult()
    }

    enum class ChangeSituationState {
        success, error
    }

    // SETTERS

    private val chatState = MutableLiveData<ChatState>(ChatState.NoChat)

    /**
     * Receives exactly one Event per changeSituation call that gets past the id check, with
     * success or error.
     */
    val changeSituationEvent  = MutableLiveData<Event<ChangeSituationState>>()
    val changeSituationEventLive = changeSituationEvent as LiveData<Event<ChangeSituationState>>

    val joinChatEvent = MutableLiveData<Event<JoinChatResult>>()
    val joinChatEventLive = joinChatEvent as LiveData<Event<JoinChatResult>>

    val isChangingSituation = MutableLiveData(false)
    val isChangingSituationLive = isChangingSituation as LiveData<Boolean>

    val isJoiningChat = MutableLiveData(false)
    val isJoiningChatLive = isJoiningChat as LiveData<Boolean>

    /**
     * Set to true only when the alert has both lat and lng, and cleared once both lookups have
     * finished.
     */
    val isLoadingTimezone = MutableLiveData(false)
    val isLoadingTimezoneLive = isLoadingTimezone as LiveData<Boolean>

    /**
     * alertData : Données pour l'alerte à afficher
     */
    @JvmField val alert = MutableLiveData<AlertDTO?>(null)
    val alertDataLive = alert as LiveData<AlertDTO?>

    val isOwner = MutableLiveData(false)
    val isOwnerLive = isOwner as LiveData<Boolean>

    val isArchived = MutableLiveData(false)
    val isArchivedLive = isArchived as LiveData<Boolean>

    // Emergency numbers
    val emergencyNumbers = MutableLiveData<List<EmergencyNumberUI>>(emptyList())
    val emergencyNumbersLive = emergencyNumbers as LiveData<List<EmergencyNumberUI>>

    // Fetch country emergency numbers
    private suspend fun fetchEmergencyNumbers(country : String) {
        // When callApiNoCatch yields null, the block is skipped and emergencyNumbers keeps its
        // previous list.
        apiService.callApiNoCatch {
            apiService.getEmergencyNumbers("${System.getProperty("app.server") ?: "https://emergencynumberapi.com"}/api/country/$country")
        }?.let { it ->
            val numbersUI = mutableListOf<EmergencyNumberUI>()
            val data = it.data
            // Only the first number of each category is kept, and null or blank numbers are
            // dropped, so if police is blank and the rest are present, the list has three entries.
            val ambulance = data.ambulance.all?.firstOrNull()
            val police = data.police.all?.firstOrNull()
            val dispatch = data.dispatch.all?.firstOrNull()
            val fire = data.fire.all?.firstOrNull()
            if(!ambulance.isNullOrBlank()) {
                numbersUI.add(EmergencyNumberUI(EmergencyNumberUI.EmergencyNumberType.ambulance, ambulance))
            }
            if(!police.isNullOrBlank()) {
                numbersUI.add(EmergencyNumberUI(EmergencyNumberUI.EmergencyNumberType.police, police))
            }
            if(!fire.isNullOrBlank()) {
                numbersUI.add(EmergencyNumberUI(EmergencyNumberUI.EmergencyNumberType.fire, fire))
            }
            if(!dispatch.isNullOrBlank()) {
                // The dispatch number is published under the all type.
                numbersUI.add(EmergencyNumberUI(EmergencyNumberUI.EmergencyNumberType.all, dispatch))
            }
            // postValue is used because this runs inside a coroutine.
            emergencyNumbers.postValue(numbersUI)
        }
    }

    fun setAlert(alert: AlertDTO) {
        alert.lat?.let { lat ->
            alert.lng?.let { lng ->
                isLoadingTimezone.value = true
                viewModelScope.launch {
                    // The calls run one after another in one coroutine, so the loading flag stays
                    // up until the emergency numbers have been fetched or skipped.
                    val time = apiService.callApiNoCatch {
                        apiService.getTimezone((System.getProperty("app.server") ?: "https://api.timezonedb.com") + "/v2.1/get-time-zone",lat= lat,lng=lng)
                    }
                    // With no country code, no emergency numbers are requested.
                    time?.countryCode?.let {
                        fetchEmergencyNumbers(it)
                    }
                    isLoadingTimezone.postValue(false)
                }
            }
        }
        this.alert.value = alert

        // On récupère l'utilisateur si il a créé l'alerte
        isOwner.value = alert.user?.id == userService.userView.value?.id
        // A null isArchived counts as not archived.
        isArchived.value = alert.isArchived == true
    }


    /**
     * Rejoindre un chat rattaché à cette alerte
     */
    fun joinAlertChat() {
        val alertId = alertDataLive.value?.id ?: return

        //on cherche le chat associé à l'alerte (si il existe)
        chatsService.chats.value?.find {
            it.alertId == alertId
        }?.id?.toInt()?.let {
            // On rejoins directement le chat s'il existe déjà
            joinChatEvent.value = Event(JoinChatResult.Success(it))
            return
        }

        // Sinon création du chat grâce à l'alerte (si possible)
        isJoiningChat.value = true
        // Otherwise the server joins or creates the chat; any exception becomes Failure, and the
        // busy flag is cleared in both cases.
        viewModelScope.launch {
            try {
                val chatDTO = chatsService.joinChat(alertId)
                // Naviguer vers le chat
                joinChatEvent.postValue(Event(JoinChatResult.Success(chatDTO.chatId)))
            } catch (ce: Exception) {
                joinChatEvent.postValue(Event(JoinChatResult.Failure))
            }
            isJoiningChat.postValue(false)
        }
    }

    /**
     * Changer la situation de l'alerte
     */
    fun changeSituation() {
        val alertId = alertDataLive.value?.id ?: return
        isChangingSituation.value = true
        viewModelScope.launch {
            try {
                alertsService.changeSituation(alertId)
                changeSituationEvent.postValue(Event(ChangeSituationState.success))
            } catch (ce: Exception) {
                changeSituationEvent.postValue(Event(ChangeSituationState.error))
            }
            isChangingSituation.postValue(false)
        }
    }

    /**
     * Signaler l'alerte
     */
    fun reportAlert() {
        val alertId = alertDataLive.value?.id ?: return
        // Reporting sets no busy flag and emits no result, so the screen gets no feedback from it.
        viewModelScope.launch {
            apiService.callApiNoCatch {
                apiService.patchAlertReport(alertId = AlertSendIdDto(alertId))
            }
        }
    }

}
