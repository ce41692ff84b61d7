/*
 * Loads an alert by id, refreshes chats, or leaves a chat, each in a coroutine on viewModelScope,
 * and shares one busy/idle flag across all three. Every action sets the flag to LoadingState
 * before launching and back to IdleState once the call completes. getAllChats and leaveChat return
 * early while the flag is loading, but fetchAlert does not check it. Alert outcomes are wrapped in
 * Event and posted to alertEvent.
 */
package fr.almefen.app.ui.conversations.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import app.core.PreferencesService
import fr.almefen.app.api.dto.AlertDTO
import fr.almefen.app.services.data.ChatsService
import kotlinx.coroutines.launch
import events.Event
import chats.ChatItem

class ConversationsViewModel(
  private val appService: ApiService,
  private val chatsService: ChatsService,
  @JvmField val sharedPreferencesService: PreferencesService
) : ViewModel() {

  sealed class FetchState {
    object IdleState : FetchState()
    object LoadingState : FetchState()
  }

  /**
   * The single flag written by all three actions; it starts idle.
   */
  private val state = MutableLiveData<FetchState>(FetchState.IdleState)
  val stateLive: MutableLiveData<FetchState> = state

  val alertLiveData = MutableLiveData<Any?>()

  enum class GetChatsState {
    SUCCESS,
    NO_INTERNET,
    ERROR_OCCURS,
  }

  val chats = MutableLiveData<List<ChatItem>>()
  val chatsLive = chats

  sealed class AlertState {
    class AlertLoadedState(val alert: AlertDTO): AlertState()
    object NoAlertState : AlertState()
  }

  val alertEvent = MutableLiveData<Event<AlertState>?>(null)
  val alertEventLive: MutableLiveData<Event<AlertState>?> = alertEvent

  fun fetchAlert(id: Int) {
    state.value = FetchState.LoadingState
    viewModelScope.launch {
      val result = appService.callApiNoCatch { appService.getAlert(id) }
      state.value = FetchState.IdleState
      // A null result is posted as NoAlertState instead of a loaded alert.
      if (result == null) {
        alertEvent.value = Event(AlertState.NoAlertState)
        return@launch
      }
      alertEvent.value = Event(AlertState.AlertLoadedState(result))
    }
  }

  fun getAllChats() {
    // Skips the call while any action, including a pending fetchAlert, still has the flag set to
    // loading.
    if (stateLive.value == FetchState.LoadingState)
      return
    state.value = FetchState.LoadingState
    viewModelScope.launch {
      // The returned value is not read here.
      appService.callApiNoCatch { chatsService.fetchChats() }
      state.value = FetchState.IdleState
    }
  }

  fun leaveChat(id: Int) {
    if (stateLive.value == FetchState.LoadingState)
      return
    state.value = FetchState.LoadingState
    viewModelScope.launch {
      appService.callApiNoCatch { chatsService.leaveChat(id) }
      state.value = FetchState.IdleState
    }
  }
}
