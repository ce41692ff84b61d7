/*
 * Lists the user's chats in a RecyclerView fed by ConversationsViewModel, with pull-to-refresh, a
 * swipe helper and two row callbacks. A row tap navigates to the chat's messages; an avatar tap
 * asks the view model for the alert, whose one-shot result either opens the alert detail or shows
 * the error. Chats are requested again on every resume, and the refresh spinner follows the view
 * model's fetch state.
 */
package fr.almefen.app.ui.conversations.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RefreshListBinding
import app.ui.helpers.ObserverDispatcher
import app.ui.navigation.ConversationSwipeCallback
import app.ui.navigation.ConversationsFragmentDirections
import app.ui.navigation.HiltConversationsFragmentBase
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.services.data.ChatsService
import fr.almefen.app.ui.conversations.adapters.ConversationListAdapter
import fr.almefen.app.ui.conversations.adapters.title
import fr.almefen.app.ui.conversations.viewmodels.ConversationsViewModel
import fr.almefen.app.ui.conversations.viewmodels.ConversationsViewModel.AlertState
import fr.almefen.app.ui.conversations.viewmodels.ConversationsViewModel.FetchState
import javax.inject.Inject

/**
 * The user's conversations, newest first; unread ones are marked. A row opens the chat, its avatar
 * the chat's alert, and a swipe to the left leaves the chat.
 */
class ConversationsFragment : HiltConversationsFragmentBase() {

    @Inject
    lateinit var mChatsService: ChatsService

    lateinit var binding: RefreshListBinding

    lateinit var conversationListAdapter: ConversationListAdapter

    val viewModel: ConversationsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversations, container, false)
        binding.appBar.setBackButtonClick { navigateBack() }
        // First callback: a row tap; the title falls back to "" and a chat with a null id opens
        // nothing.
        conversationListAdapter = ConversationListAdapter({ item ->
            val chat = item.chat
            val name = chat.title() ?: ""
            chat.id?.let { navigate(ConversationsFragmentDirections.ActionToMessagesFragment(it, name)) }
        }, { id -> viewModel.fetchAlert(id) })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = conversationListAdapter
        // The swipe callback gets the adapter so it can read the swiped row's chat.
        ItemTouchHelper(ConversationSwipeCallback(this, requireContext(), conversationListAdapter))
            .attachToRecyclerView(binding.recyclerView)
        // A pull asks for the whole list again; the spinner stops through stateLive.
        binding.refreshLayout.setOnRefreshListener { viewModel.getAllChats() }

        // Changes to the shared chat list reach the fragment through variant 2 of the dispatcher.
        mChatsService.chats.observe(viewLifecycleOwner, ObserverDispatcher(this, 2))
        viewModel.chats.observe(viewLifecycleOwner) { conversationListAdapter.submitList(it) }
        viewModel.stateLive.observe(viewLifecycleOwner) {
            // The spinner shows only in LoadingState; any other state, errors included, hides it.
            binding.refreshLayout.isRefreshing = it == FetchState.LoadingState
        }
        // Handled once, so coming back does not open the alert again; any state but a loaded alert
        // shows the error.
        viewModel.alertEventLive.observe(viewLifecycleOwner, EventObserver { state ->
            if (state is AlertState.AlertLoadedState) {
                navigate(ConversationsFragmentDirections.ActionToAlertDetailFragment(state.alert))
            } else {
                showError(getString(R.string.global_error_msg))
            }
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first show as well, so the initial load comes from here, not from
        // onCreateView.
        viewModel.getAllChats()
    }
}
