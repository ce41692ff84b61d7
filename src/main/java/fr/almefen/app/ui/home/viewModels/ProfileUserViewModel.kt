/*
 * Backs a user-profile screen. fetchProfileUser loads a profile through the API service and moves
 * state from Loading to Loaded or Failed. contactUser asks the chats service to create a chat with
 * the user, sets isLoading around that call and posts the outcome wrapped in an Event. Both run on
 * viewModelScope.
 */
package fr.almefen.app.ui.home.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import app.dto.ChatCreationDto
import app.dto.ProfileUserDto
import fr.almefen.app.services.data.ChatsService
import events.Event
import kotlinx.coroutines.launch

class ProfileUserViewModel(private val appService: ApiService, private val chatsService: ChatsService) : ViewModel() {
    /**
     * Starts as Loading, so observers see a loading state before any fetch has run.
     */
    private val _state = MutableLiveData<ProfileState>(ProfileState.Loading)
    val state: MutableLiveData<ProfileState> = _state

    private val _createChat = MutableLiveData<Event<CreateChatResult>>()
    val createChat: MutableLiveData<Event<CreateChatResult>> = _createChat

    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: MutableLiveData<Boolean> = _isLoading

    private val _profileUser = MutableLiveData<ProfileUserDto?>(null)
    @JvmField val profileUser: MutableLiveData<ProfileUserDto?> = _profileUser
    // The same profile under the names the click listeners read it by
    @JvmField val profile: MutableLiveData<ProfileUserDto?> = _profileUser
    @JvmField val userProfile: MutableLiveData<ProfileUserDto?> = _profileUser

    sealed class CreateChatResult {
        data class Created(val id: Int, val name: String) : CreateChatResult()
        object Failure : CreateChatResult()
    }

    sealed class ProfileState {
        object Loading : ProfileState()
        object Failed : ProfileState()
        object Loaded : ProfileState()
    }

    fun contactUser(userId: Int, name: String) {
        _isLoading.value = true
        viewModelScope.launch {
            val chat = appService.callApiNoCatch { chatsService.createNewChat(ChatCreationDto(userId)) }
            // Created is chosen only when the call returns a chat with a non-null id. A null
            // result or a null id gives Failure. The name argument is passed through unchanged for
            // the caller to use.
            _createChat.value = Event(if (chat?.id != null ) CreateChatResult.Created(chat.id, name) else CreateChatResult.Failure)
            _isLoading.value = false
        }
    }

    fun fetchProfileUser(userId: Int) {
        _state.value = ProfileState.Loading
        viewModelScope.launch {
            val profileUser = appService.callApiNoCatch { appService.getProfileUser(userId) }
            // On failure _profileUser is left untouched, so a profile loaded earlier stays set
            // while state is Failed.
            if (profileUser !== null) {
                _profileUser.value = profileUser
                _state.value = ProfileState.Loaded
            } else {
                _state.value = ProfileState.Failed
            }
        }
    }
}
