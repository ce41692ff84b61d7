/*
 * Tells DiffUtil how to match conversation rows: identity by chat id, content by the data class's
 * equality of chat and isNew.
 */
package chats

import androidx.recyclerview.widget.DiffUtil

/** Rows are the same conversation when their chat ids match; redrawn when anything else changed. */
class ConversationItemDiffCallback : DiffUtil.ItemCallback<ChatItem>() {
    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
        oldItem.chat.id == newItem.chat.id

    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean = oldItem == newItem
}
