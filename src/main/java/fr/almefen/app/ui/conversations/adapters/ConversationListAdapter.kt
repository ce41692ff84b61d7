/*
 * Shows chats as RecyclerView rows that all use one view type, and ListAdapter diffs them through
 * ConversationItemDiffCallback. Each row is inflated from cell_conversation into an
 * AlertItemBaseBinding. A click on the whole holder looks up the item at the clicked position and
 * hands it to onItemClick. A click on the left card hands the chat's id to onPositionClick.
 * Binding shows a "new" marker, the last message or a fallback string, and the ChatDto.title()
 * label, which is used both as the avatar name and as the body text.
 */
package fr.almefen.app.ui.conversations.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dto.ChatDto
import chats.ChatItem
import chats.ConversationItemDiffCallback
import app.databinding.AlertItemBaseBinding
import extensions.onClickWithPosition
import fr.almefen.app.R
import fr.almefen.app.services.data.GroupsService

/**
 * A chat's label: falls back from the group name to the alert author's nickname and then to the
 * other user's nickname, and may still be null.
 */
fun ChatDto.title(): String? = group?.name ?: alert?.user?.nickname ?: otherUser?.nickname

class ConversationListAdapter(
    private val onItemClick: ((ChatItem) -> Unit)?,
    private val onPositionClick: ((Int) -> Unit)?
) : ListAdapter<ChatItem, RecyclerView.ViewHolder>(ConversationItemDiffCallback()) {

    companion object {
        private const val VIEW_TYPE_ITEM = 1
    }

    /**
     * Every row gets the same type, so the else branch in onCreateViewHolder is only reached if
     * some other view type is passed in.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding: AlertItemBaseBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.cell_conversation,
                        parent,
                        false
                    )
                val viewHolder = ConversationViewHolder(onPositionClick, binding)
                viewHolder.apply {
                    // The lambda looks the item up by the position it receives instead of
                    // capturing an item, because this holder is reused for different rows.
                    viewHolder.onClickWithPosition { position, _ ->
                        getItem(position)?.let { onItemClick?.invoke(it) }
                    }
                }
                viewHolder
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    class ConversationViewHolder(
        val onPositionClick: ((Int) -> Unit)?,
        val binding: AlertItemBaseBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val DEFAULT_VALUE = 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is ConversationViewHolder) {
            val chat = item.chat
            // Both branches are needed: recycled holders keep their previous visibility, so an old
            // "new" marker would otherwise stay visible.
            if (item.isNew) {
                holder.binding.rightCard.visibility = View.VISIBLE
            } else {
                holder.binding.rightCard.visibility = View.GONE
            }

            holder.binding.setAlert(chat)
            val groupName = chat.title()
            // The picture falls back from the alert author to the other user. The placeholder icon
            // is set only when the chat has a group.
            holder.binding.avatarView.bindUser(
                profilePictureUrl = chat.alert?.user?.profilePicture ?: chat.otherUser?.profilePicture,
                name = groupName,
                placeholder = chat.group?.let { GroupsService.iconResourceFor(it.iconName) }
            )

            // When lastMessage is null, the row shows a string resource in its place.
            holder.binding.titleView.text = chat.lastMessage
                ?: holder.itemView.resources.getString(R.string.referral_code_input_hint)

            holder.binding.bodyView.text = groupName
            // The listener is replaced on each bind, so it always captures the chat currently
            // shown. It passes the chat's id, not an adapter position, and does nothing when that
            // id is null.
            holder.binding.leftCard.setOnClickListener {
                chat.id?.let { holder.onPositionClick?.invoke(it) }
            }

        }
    }

}
