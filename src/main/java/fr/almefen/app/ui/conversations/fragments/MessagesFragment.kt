/*
 * Shows one chat's messages from MessagesViewModel in a bottom-anchored list and wires the send
 * and alert-card actions to numbered listener classes. Each emission of the shared chat list finds
 * this chat, passes its alert id to the view model and reloads the messages, so a list change from
 * elsewhere refreshes the screen. One-shot states show the no-internet or generic error, or open
 * the alert. onPause writes a seen entry for the chat to the preferences.
 */
package fr.almefen.app.ui.conversations.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackDispatcher
import app.core.ConversationSeen
import app.core.PreferencesService
import app.databinding.SearchListBinding
import app.listeners.ClickListener
import app.ui.helpers.FragmentLiveDataObserver
import app.ui.helpers.ObserverDispatcher
import app.ui.listeners.ActionClickListener
import app.ui.navigation.HiltMessagesFragmentBase
import app.ui.navigation.MessagesAdapterObserver
import app.ui.navigation.MessagesFragmentArgs
import app.ui.navigation.MessagesFragmentDirections
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.services.data.ChatsService
import fr.almefen.app.ui.conversations.adapters.MessageListAdapter
import fr.almefen.app.ui.conversations.viewmodels.MessagesViewModel
import fr.almefen.app.ui.conversations.viewmodels.MessagesViewModel.AlertState
import fr.almefen.app.ui.conversations.viewmodels.MessagesViewModel.GetMessagesState
import fr.almefen.app.ui.conversations.viewmodels.MessagesViewModel.SendMessagesState
import java.util.Date
import javax.inject.Inject

/**
 * One chat: its messages, newest at the bottom, a field to send one, and for an alert's chat a card
 * that opens the alert. The messages are reloaded whenever the chat list changes (a new message
 * push reloads it); leaving the screen marks the chat as seen.
 */
class MessagesFragment : HiltMessagesFragmentBase() {

    @Inject
    lateinit var mPreferencesService: PreferencesService

    @Inject
    lateinit var chatsService: ChatsService

    lateinit var binding: SearchListBinding

    lateinit var messageListAdapter: MessageListAdapter

    val viewModel: MessagesViewModel by viewModels()

    val args: MessagesFragmentArgs by navArgs()

    companion object {
        const val defaultIndex = 0
        const val classInit = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_messages, container, false)
        // The title comes from the navigation argument, so it shows before any chat data loads.
        binding.appBar.setTitle(args.name)
        binding.appBar.setBackButtonClick { navigateBack() }
        messageListAdapter = MessageListAdapter(null)
        // Registered before the adapter is set on the list, so no change is missed.
        messageListAdapter.registerAdapterDataObserver(MessagesAdapterObserver(this))
        // Reverse layout draws adapter position 0 at the bottom, so a newest-first list shows its
        // newest message there.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        binding.recyclerView.adapter = messageListAdapter
        // The listener classes take this fragment and a variant number that picks their action.
        binding.clearButton.setOnClickListener(ActionClickListener(this, 4))
        binding.cardView.setOnClickListener(ClickListener(this, 3))

        // Runs on every emission of the chat list, including the current value when the view is
        // created.
        chatsService.chats.observe(viewLifecycleOwner) { chats ->
            val chat = chats.firstOrNull { it.id == args.chatId }
            // chatId receives the chat's alert id: alertId first, else the nested alert's id; it
            // becomes null when the chat is not in the list or has no alert. Example: alertId null
            // and alert id 12 give 12.
            viewModel.chatId.value = chat?.alertId ?: chat?.alert?.id
            // Messages are reloaded by the argument id even when the chat is not found in the
            // list.
            viewModel.getChatMessages(args.chatId)
        }
        viewModel.chatMessages.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 3))
        viewModel.isAlertLoading.observe(viewLifecycleOwner, ObserverDispatcher(this, 3))
        viewModel.chatId.observe(viewLifecycleOwner, CallbackDispatcher(this, 3))
        // The send indicator follows isSending directly.
        viewModel.isSending.observe(viewLifecycleOwner) { binding.setLoading(it) }
        // Only NO_INTERNET and ERROR_OCCURS show a message; every other state passes silently.
        viewModel.getMessagesState.observe(viewLifecycleOwner, EventObserver { state ->
            if (state == GetMessagesState.NO_INTERNET) {
                showError(getString(R.string.global_no_internet))
            } else if (state == GetMessagesState.ERROR_OCCURS) {
                showError(getString(R.string.global_error_msg))
            }
        })
        // Same handling for sending: other states show nothing.
        viewModel.sendMessagesState.observe(viewLifecycleOwner, EventObserver { state ->
            if (state == SendMessagesState.NO_INTERNET) {
                showError(getString(R.string.global_no_internet))
            } else if (state == SendMessagesState.ERROR_OCCURS) {
                showError(getString(R.string.global_error_msg))
            }
        })
        // Any state but a loaded alert shows the generic error.
        viewModel.alertState.observe(viewLifecycleOwner, EventObserver { state ->
            if (state is AlertState.LoadedAlert) {
                navigate(MessagesFragmentDirections.ActionToAlertDetailFragment(state.alert))
            } else {
                showError(getString(R.string.global_error_msg))
            }
        })
        return binding.root
    }

    /**
     * Every pause counts, including the app going to the background.
     */
    override fun onPause() {
        super.onPause()
        // The chat counts as seen up to now: its entry replaces any older one
        val seen = mPreferencesService.seenConversations.filter { it.conversationId != args.chatId }
        // The whole list is saved again under the key, replacing the stored one.
        mPreferencesService.saveList("SEEN_CONVS", seen + ConversationSeen(args.chatId, Date()))
    }
}
