/*
 * Handles a swipe on a conversation row by removing that chat from the screen and leaving it on
 * the server side through the view model. The chat is looked up in the fragment's adapter list at
 * the holder's position. A new list without it is published through the view model's chats
 * LiveData, and then leaveChat runs if the chat has an id. The fragment's adapter and view model
 * are read on each swipe, so the adapter must be assigned before any swipe can arrive.
 */
package app.ui.navigation;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import chats.ChatItem;
import app.ui.swipe.SwipeToDeleteCallback;

import fr.almefen.app.ui.conversations.adapters.ConversationListAdapter;
import fr.almefen.app.ui.conversations.fragments.ConversationsFragment;
import fr.almefen.app.ui.conversations.viewmodels.ConversationsViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationSwipeCallback extends SwipeToDeleteCallback {
    public final ConversationsFragment fragment;

    public ConversationSwipeCallback(ConversationsFragment conversationsFragment, Context context, ConversationListAdapter conversationListAdapter) {
        super(context, conversationListAdapter);
        this.fragment = conversationsFragment;
        // Throws NullPointerException for a null context, but only after the parent constructor
        // has already been handed it.
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, which is reported when the holder is no longer tied to
        // an adapter position, for example mid-removal; such swipes are ignored.
        if (bindingAdapterPosition != -1) {
            ListAdapter listAdapter = this.fragment.conversationListAdapter;
            // An unset adapter throws UninitializedPropertyAccessException instead of continuing
            // with a null list.
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("conversationListAdapter");
                throw null;
            }
            // The binding-adapter position indexes the adapter's current list, so it matches the
            // row the user saw.
            ChatItem item = (ChatItem) listAdapter.getCurrentList().get(bindingAdapterPosition);
            ConversationsViewModel viewModel = this.fragment.getViewModel();
            Intrinsics.checkNotNullExpressionValue(item, "itemChat");
            // Publish the current conversation list without the swiped item
            MutableLiveData mutableConversations = viewModel.getChats();
            Object conversations = viewModel.getChats().getValue();
            Intrinsics.checkNotNull(conversations);
            // minus builds a new list without the first element equal to the item, so observers
            // receive a fresh instance. The checkNotNull above throws if the LiveData holds no
            // list yet.
            mutableConversations.setValue(CollectionsKt.minus((Iterable) conversations, item));
            Number id = item.chat.getId();
            // A chat without an id is only removed from the local list; no leave request is made.
            if (id != null) {
                this.fragment.getViewModel().leaveChat(id.intValue());
            }
        }
    }
}
