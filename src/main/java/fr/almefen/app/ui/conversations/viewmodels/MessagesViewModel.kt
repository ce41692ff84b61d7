/*
 * Turns a chat's messages from the API into display items with day headers and publishes them,
 * together with request outcomes, through LiveData; sent messages are merged into the list
 * locally. getChatMessages fetches the messages, buildMessageItems sorts them and inserts headers,
 * and updateChatPreview copies the first item's date and text into the chat list held by
 * ChatsService. sendChatMessages posts a message and merges the returned DTO into the current
 * list. fetchAlert loads the alert for the id held in chatId. Outcomes are wrapped in Event, and
 * loading flags are set before each call and cleared after it.
 */
package fr.almefen.app.ui.conversations.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.service.ApiService
import app.dto.ChatAlertUserDto
import app.dto.ChatMessageDto
import app.dto.ChatMessageUi
import app.dto.ChatMessagesResponseDTO
import app.dto.ChatSendMessageDTO
import fr.almefen.app.api.dto.AlertDTO
import fr.almefen.app.api.dto.MessageEnumType
import fr.almefen.app.api.dto.NoInternetException
import fr.almefen.app.services.data.ChatsService
import fr.almefen.app.services.data.UserService
import kotlinx.coroutines.launch
import events.Event
import comparators.ItemOrderComparator
import comparators.MessageOrderComparator
import dates.DateUtils2.add as addTime
import dates.DateUtils2.isSameDay as sameDay
import java.util.Calendar
import java.util.Date

class MessagesViewModel(
    private val appService: ApiService,
    private val userService: UserService,
    private val chatsService: ChatsService
) : ViewModel() {

    /**
     * Set only when getChatMessages fails, wrapped in Event so that each outcome is handled once.
     */
    private val getMessagesStateMutable = MutableLiveData<Event<GetMessagesState>>()
    val getMessagesState: MutableLiveData<Event<GetMessagesState>> = getMessagesStateMutable

    private val chatMessagesMutable = MutableLiveData<List<ChatMessageUi>>()
    val chatMessages: MutableLiveData<List<ChatMessageUi>> = chatMessagesMutable

    private val sendMessagesStateMutable = MutableLiveData<Event<SendMessagesState>>()
    val sendMessagesState: MutableLiveData<Event<SendMessagesState>> = sendMessagesStateMutable
    /**
     * Holds the DTO returned by the server, set after the message list has been updated.
     */
    val sentMessage = MutableLiveData<ChatMessageDto>()

    private val isSendingMutable = MutableLiveData(false)
    val isSending: MutableLiveData<Boolean> = isSendingMutable

    private val alertStateMutable: MutableLiveData<Event<AlertState>?> = MutableLiveData(null)
    val alertState: MutableLiveData<Event<AlertState>?> = alertStateMutable

    private val isAlertLoadingMutable = MutableLiveData(false)
    val isAlertLoading: MutableLiveData<Boolean> = isAlertLoadingMutable

    /**
     * Read by fetchAlert, which does nothing while this is null.
     */
    private val chatIdMutable = MutableLiveData<Int?>(null)
    val chatId: MutableLiveData<Int?> = chatIdMutable

    /**
     * Returns an empty list when no current user is loaded, and drops any message whose sender is
     * missing from response.users. Example: known senders at Monday 10:00, Monday 11:00 and
     * Tuesday 09:00 give header, message, message, header, message before the final sort.
     */
    private fun buildMessageItems(response: ChatMessagesResponseDTO): List<ChatMessageUi> {
        val user = userService.userView.value ?: return emptyList()
        val userId = user.id
        var messages = emptyList<ChatMessageUi>()
        val parsedMessages = response.messages
            ?.sortedWith(MessageOrderComparator())
            ?: emptyList()
        var lastDate: Date? = null
        parsedMessages.forEach { message ->
            val userChat = response.users?.firstOrNull { userChatDTO -> userChatDTO.id == message.sentByUserId }
            if (userChat == null) return@forEach
            // A header goes before the first kept message and before any message dated on a
            // different day from the previous kept one. A message with a null createdAt leaves
            // lastDate null, so the next kept message gets a header.
            if (lastDate == null || (message.createdAt != null && !sameDay(lastDate!!, message.createdAt))) {
                // Day header, dated one millisecond before the message it precedes
                messages = messages + ChatMessageUi(
                    user = userChat,
                    message = message.copy(createdAt = message.createdAt?.let { addTime(it, Calendar.MILLISECOND, -1) }),
                    messageType = MessageEnumType.HEADER
                )
            }
            // Comparing the sender with the current user's id decides whether the item is SEND or
            // RECEIVED.
            val messageType = if (userChat.id == userId) MessageEnumType.SEND else MessageEnumType.RECEIVED
            messages = messages + ChatMessageUi(user = userChat, message = message, messageType = messageType)
            lastDate = message.createdAt
        }
        // The whole list, headers included, is re-sorted with ItemOrderComparator.
        return messages.sortedWith(ItemOrderComparator())
    }

    /**
     * Updates the matching chat in the local chat list with the date and text
     * of the first message of the given list.
     */
    private fun updateChatPreview(chatId: Int, messages: List<ChatMessageUi>) {
        val newest = messages.firstOrNull()?.message ?: return
        val updated = chatsService.chats.value?.map { chat ->
            if (chat.id == chatId) {
                chat.copy(
                    lastMessageDate = newest.createdAt,
                    lastMessage = newest.text
                )
            } else chat
        } ?: emptyList()
        // Writes through the service's mutable list so observers of chats see the new preview.
        // When chats is null, it becomes an empty list.
        chatsService.mutableChats.value = updated
    }

    enum class GetMessagesState {
        SUCCESS,
        NO_INTERNET,
        ERROR_OCCURS
    }

    enum class SendMessagesState {
        SUCCESS,
        NO_INTERNET,
        ERROR_OCCURS
    }


    /**
     * A null API result is posted as the shared EmptyAlert.EMPTY instance; any other result is
     * wrapped in LoadedAlert.
     */
    abstract class AlertState {
        class LoadedAlert(val alert: AlertDTO) : AlertState()

        class EmptyAlert : AlertState() {
            companion object {
                val EMPTY = EmptyAlert()
            }
        }
    }

    /**
     * The loading flag is set before the coroutine starts and cleared once callApiNoCatch returns.
     */
    fun fetchAlert() {
        val id = chatId.value ?: return
        this.isAlertLoadingMutable.value = true
        viewModelScope.launch {
            val memory = appService.callApiNoCatch {
                appService.getAlert(id)
            }
            this@MessagesViewModel.isAlertLoadingMutable.value = false
            alertStateMutable.value = if (memory == null) Event(AlertState.EmptyAlert.EMPTY)
            else Event(AlertState.LoadedAlert(memory))
        }
    }

    /** The alert card's click: opens this chat's alert. */
    fun send() = fetchAlert()

    /**
     * The list and the chat preview are replaced only when nothing has been posted yet or the item
     * count changed. Example: 12 items shown and 12 fetched means no update; 13 fetched means both
     * are updated.
     */
    fun getChatMessages(chatId: Int) {
        viewModelScope.launch {
            try {
                val messagesResponse = appService.getChatMessages(
                    chatId = chatId
                )
                val messages = buildMessageItems(messagesResponse)
                if (chatMessagesMutable.value == null || messages.size != chatMessagesMutable.value!!.size) {
                    updateChatPreview(chatId, messages)
                    chatMessagesMutable.value = messages
                }
            } catch (ex: NoInternetException) {
                // This catch comes before the one for Exception, which would otherwise take
                // no-internet failures too.
                getMessagesStateMutable.value = Event(GetMessagesState.NO_INTERNET)
            } catch (ex: Exception) {
                getMessagesStateMutable.value = Event(GetMessagesState.ERROR_OCCURS)
            }
        }
    }

    fun sendChatMessages(chatId: Int, message: ChatSendMessageDTO) {
        // Set before launching, and cleared after the try/catch, so it resets on both success and
        // failure.
        isSendingMutable.value = true
        viewModelScope.launch {
            try {
                val sentMessage = appService.postChatSendMessage(
                    chatId = chatId,
                    message = message
                )
                // When no user is loaded, the sender fields are null.
                val user = userService.userView.value
                val sentMessageUi = ChatMessageUi(
                    user = ChatAlertUserDto(
                        user?.id,
                        user?.email,
                        user?.nickname
                    ),
                    message = sentMessage,
                    messageType = MessageEnumType.SEND
                )
                // Appends the sent item and sorts by createdAt, newest first, without inserting a
                // day header. If no list has been posted yet, the value stays null.
                chatMessagesMutable.value = chatMessages.value?.plus(sentMessageUi)?.sortedByDescending {
                    it.message.createdAt
                }
                this@MessagesViewModel.sentMessage.value = sentMessage
            } catch (ex: NoInternetException) {
                sendMessagesStateMutable.value = Event(SendMessagesState.NO_INTERNET)
            } catch (ex: Exception) {
                sendMessagesStateMutable.value = Event(SendMessagesState.ERROR_OCCURS)
            }
            isSendingMutable.value = false
        }
    }

}
