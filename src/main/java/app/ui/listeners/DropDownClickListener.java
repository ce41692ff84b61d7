/*
 * Handles three kinds of click on an owner and target pair given at construction, chosen by the
 * integer kind. Kind 0 forwards a dropdown row click to its item listener. Kind 1 passes a
 * conversation's alert id to the view holder's callback. Every other kind stops or starts the
 * timer on a TimerFragment, and builds the group selection from the create-alert view model's
 * items. Each branch casts owner and target to the types its kind expects, so a wrong pair throws
 * ClassCastException.
 */
package app.ui.listeners;

import groups.GroupAlertItem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.DropDown;

import app.dto.ChatDto;
import app.dto.SosTimerDTO;

import fr.almefen.app.api.dto.GroupDTO;
import fr.almefen.app.api.dto.GroupInfoDTO;
import fr.almefen.app.ui.conversations.adapters.ConversationListAdapter;
import fr.almefen.app.ui.timer.fragments.TimerFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

public final class DropDownClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public DropDownClickListener(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Same forwarding as DropDownItemClickListener: the listener gets the row view and
                // the adapter position read at click time, which is RecyclerView.NO_POSITION (-1)
                // if the holder is not bound to a position.
                w2.d_2 itemListener = (DropDown.c_2) this.owner;
                RecyclerView.ViewHolder viewHolder = (DropDown.i_2) this.target;
                Objects.requireNonNull(itemListener);
                itemListener.c(viewHolder.itemView, viewHolder.getAdapterPosition());
                return;
            case 1:
                ChatDto chatDto = (ChatDto) this.owner;
                ConversationListAdapter.ConversationViewHolder conversationViewHolder =
                        (ConversationListAdapter.ConversationViewHolder) this.target;
                // Static read that makes sure the class is initialised
                int holderInit = ConversationListAdapter.ConversationViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(chatDto, "$item");
                Intrinsics.checkNotNullParameter(conversationViewHolder, "this$0");
                // Chats without an alert id do nothing, and onPositionClick receives the alert id
                // rather than an adapter position.
                Integer alertId = chatDto.getAlertId();
                if (alertId != null) {
                    int intValue = alertId.intValue();
                    kotlin.jvm.functions.Function1<Integer, kotlin.Unit> callback = conversationViewHolder.getOnPositionClick();
                    if (callback != null) {
                        callback.invoke(Integer.valueOf(intValue));
                        return;
                    }
                    return;
                }
                return;
            default:
                SosTimerDTO sosTimerDTO = (SosTimerDTO) this.owner;
                TimerFragment timerFragment = (TimerFragment) this.target;
                int timerInit = TimerFragment.STATE_INDEX;
                Intrinsics.checkNotNullParameter(timerFragment, "this$0");
                // When a timer DTO was supplied, the click only stops the timer and never starts
                // one.
                if (sosTimerDTO != null) {
                    timerFragment.getTimerViewModel().stopTimer();
                    return;
                }
                List items = (List) timerFragment.getCreateAlertViewModel().getGroupItemsLiveData().getValue();
                // noGroupSelected becomes true only when the first item whose group is null exists
                // and is selected; any later null-group item is never looked at.
                boolean noGroupSelected = false;
                if (items != null) {
                    Iterator iterator = items.iterator();
                    Object found;
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        Object next = iterator.next();
                        if (((GroupAlertItem) next).group == null) {
                            found = next;
                            break;
                        }
                    }
                    GroupAlertItem groupAlertItem = (GroupAlertItem) found;
                    if (groupAlertItem != null && groupAlertItem.selected) {
                        noGroupSelected = true;
                    }
                }
                List currentItems = (List) timerFragment.getCreateAlertViewModel().getGroupItemsLiveData().getValue();
                List groupIds;
                if (currentItems != null) {
                    // Example: items [no-group selected, group id 7 selected, group id 9
                    // unselected] give noGroupSelected true and groupIds [7]; the selected
                    // no-group item adds no id, and a selected group lacking info or id is dropped
                    // as well.
                    ArrayList selectedItems = new ArrayList();
                    for (Object item : currentItems) {
                        if (((GroupAlertItem) item).selected) {
                            selectedItems.add(item);
                        }
                    }
                    // Collect the ids of the selected groups
                    ArrayList selectedIds = new ArrayList();
                    Iterator selectedIterator = selectedItems.iterator();
                    while (selectedIterator.hasNext()) {
                        GroupDTO groupDTO = ((GroupAlertItem) selectedIterator.next()).group;
                        GroupInfoDTO groupInfo = groupDTO != null ? groupDTO.getGroupInfo() : null;
                        Integer groupId = groupInfo != null ? groupInfo.getId() : null;
                        if (groupId != null) {
                            selectedIds.add(groupId);
                        }
                    }
                    groupIds = selectedIds;
                } else {
                    // A LiveData holding no list gives an empty id list, not null.
                    groupIds = EmptyList.INSTANCE;
                }
                timerFragment.getTimerViewModel().startTimer(noGroupSelected, groupIds);
                return;
        }
    }
}
