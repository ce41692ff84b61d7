/*
 * Keeps an observable list of the user's chats in step with the API. Each create, join or leave
 * call sends its request, then starts a background refresh that fetches the list again and posts
 * it to the LiveData. Posting any value to the flag events also starts a refresh. Refreshes run on
 * GlobalScope through callApiNoCatch, so the calling suspend function returns without waiting for
 * the new list.
 */
package fr.almefen.app.services.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.service.ApiService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.dto.ChatCreationDto
import app.dto.ChatDto
import app.dto.ChatJoinDto
import app.dto.NewChatResponseDto
import events.Event

class ChatsService(private val appService: ApiService) {

    /**
     * Starts as an empty list, so observers see no null before the first fetch.
     */
    val mutableChats = MutableLiveData<List<ChatDto>>(listOf())
    val chats: LiveData<List<ChatDto>>
        get() = mutableChats

    /**
     * Any posted value, true or false, starts a refresh through the observer registered in init.
     */
    val mutableFlagEvents = MutableLiveData<Event<Boolean>>()
    val flagEvents: LiveData<Event<Boolean>>
        get() = mutableFlagEvents

    init {
        // Reload the chat list whenever a flag event is emitted
        flagEvents.observeForever {
            launchFetchChats(this)
        }
    }

    companion object {
        @JvmStatic
        fun launchFetchChats(service: ChatsService) {
            GlobalScope.launch {
                service.appService.callApiNoCatch {
                    service.fetchChats()
                }
            }
        }
    }

    suspend fun createNewChat(chatCreationDto: ChatCreationDto): NewChatResponseDto {
        val response = appService.postChatCreation(chatCreationDto)
        GlobalScope.launch {
            appService.callApiNoCatch {
                fetchChats()
            }
        }
        return response
    }

    suspend fun fetchChats(): List<ChatDto> {
        // A null response becomes an empty list, and null entries are dropped.
        val response = appService.getChatsUser().orEmpty().filterNotNull()
        // postValue may be called from any thread, including the background refreshes.
        mutableChats.postValue(response)
        return response
    }

    suspend fun joinChat(chatId: Int?): ChatJoinDto {
        // The !! throws if the API returns null, so no refresh starts in that case.
        val response = appService.patchChatJoin("", chatId)!!
        GlobalScope.launch {
            appService.callApiNoCatch {
                fetchChats()
            }
        }
        return response
    }

    /**
     * The refresh starts only after patchChatLeave returns; if that call throws, the list is not
     * fetched again.
     */
    suspend fun leaveChat(chatId: Int) {
        appService.patchChatLeave(chatId)
        GlobalScope.launch {
            appService.callApiNoCatch {
                fetchChats()
            }
        }
    }
}
