/*
 * Backs a group detail screen by running each group action in a viewModelScope coroutine. Each
 * action sets the shared loading flag, awaits the API or service call, and then emits a one-shot
 * Event with SUCCESS. Transfer and leave also rewrite GroupsService.groups from groupsView, so
 * other observers of the group list see the change. Chat creation emits its event only when the
 * created chat has an id.
 */
package fr.almefen.app.ui.mySpace.groups.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import app.dto.ChatCreationDto
import app.dto.GroupInfoRequest
import events.Event
import fr.almefen.app.api.dto.GroupDTO
import fr.almefen.app.services.data.ChatsService
import fr.almefen.app.services.data.GroupsService
import fr.almefen.app.services.data.UserService
import kotlinx.coroutines.launch

class GroupDetailViewModel(private val appService: ApiService,
                           userService: UserService,
                           private val groupsService: GroupsService,
                           private val chatsService: ChatsService) : ViewModel() {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var group: GroupDTO
    val loading = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = loading

    private val groupsLiveData = MutableLiveData<Boolean>()
    val groupsLive: LiveData<Boolean>
        get() = groupsLiveData

    private val chatCreated = MutableLiveData<Event<GroupDetailEvent>>()
    val chatCreatedLive: LiveData<Event<GroupDetailEvent>>
        get() = chatCreated

    val leaveState = MutableLiveData<Event<LeaveGroupState>>()
    val leaveStateLive: LiveData<Event<LeaveGroupState>>
        get() = leaveState

    val updateInfoState = MutableLiveData<Event<UpdateGroupInfoState>>()
    val transferState = MutableLiveData<Event<TransferPropertyState>>()
    val transferStateLive: LiveData<Event<TransferPropertyState>>
        get() = transferState

    val geolocState = MutableLiveData<Event<AskForGeolocState>>()
    val geolocStateLive: LiveData<Event<AskForGeolocState>>
        get() = geolocState

    fun updateGroupInfo(groupId: Int, groupInfoDTO: GroupInfoRequest) {
        loading.postValue(true)
        viewModelScope.launch {
            groupsService.updateGroup(groupId, groupInfoDTO)
            // Setting value here relies on the coroutine resuming on the main thread, which is
            // viewModelScope's default dispatcher.
            updateInfoState.value = Event(UpdateGroupInfoState.SUCCESS)
            loading.postValue(false)
        }
    }

    fun transferProperty(groupId: Int, id: Int) {
        loading.value = true
        viewModelScope.launch {
            appService.callApiNoCatch { appService.transferProperty(groupId, id) }
            // Marks only user id as admin (1) and every other member of the matching group as 0.
            // For example, if members 5 and 7 have 5 as admin, transferring to 7 gives 5 → 0 and 7
            // → 1. A null groupsView sets groups to null.
            groupsService.groups.value = groupsService.groupsView.value?.map {
                if (it.groupInfo?.id == groupId) it.copy(users = it.users?.map { user -> user.copy(isUserAdmin = if (user.id == id) 1 else 0) }) else it
            }
            transferState.value = Event(TransferPropertyState.SUCCESS)
            loading.postValue(false)
        }
    }

    fun leaveGroup(id: Int) {
        loading.value = true
        viewModelScope.launch {
            appService.callApiNoCatch { appService.leaveGroup(id) }
            // The !! throws NullPointerException when no group with this id is in groupsView,
            // ending the coroutine before leaveState and loading are updated.
            groupsService.groups.value = groupsService.groupsView.value?.minus(groupsService.groupsView.value?.find { g -> g.groupInfo?.id == id }!!)
            leaveState.value = Event(LeaveGroupState.SUCCESS)
            loading.postValue(false)
        }
    }

    fun createNewChat(id: Int, name: String) {
        loading.value = true
        viewModelScope.launch {
            // If the response or its id is null, no ChatCreated event is posted, but loading is
            // still cleared below.
            appService.callApiNoCatch {
                chatsService.createNewChat(ChatCreationDto(id))
            }?.id?.let { chatId ->
                chatCreated.value = Event(GroupDetailEvent.ChatCreated(chatId.toInt(), name))
            }
            loading.postValue(false)
        }
    }

    fun askGeoloc(groupId: Int, id: Int) {
        loading.value = true
        viewModelScope.launch {
            appService.callApiNoCatch { appService.askGeoloc(groupId, id) }
            geolocState.value = Event(AskForGeolocState.SUCCESS)
            loading.postValue(false)
        }
    }

    // region Enums
    enum class LeaveGroupState {
        /**
         * Each state enum has only SUCCESS, so observers only ever receive a success signal.
         */
        SUCCESS
    }

    enum class UpdateGroupInfoState {
        SUCCESS
    }

    enum class TransferPropertyState {
        SUCCESS
    }

    enum class AskForGeolocState {
        SUCCESS
    }
    // endregion

    // region Sealed events
    sealed class GroupDetailEvent {
        /**
         * Carries the new chat's id, narrowed to Int from the response, and the name passed to
         * createNewChat.
         */
        class ChatCreated(val chatId: Int, val name: String) : GroupDetailEvent()
    }
    // endregion
}
