/*
 * Renders chat messages as three kinds of row, sent, received and date header, chosen from each
 * item's messageType. Each kind inflates its own layout and binding. Sent and received rows show
 * an avatar, the message text and an HH:mm time. Whether that time is shown is kept per holder in
 * isGroupedWithPrevious and flipped by tapping the row. Header rows show the message date as a
 * today or yesterday label, or as a full date. A click on a sent or received row calls
 * onReplyRequested. Diffing treats two items as the same row when their messages are equal.
 */
package fr.almefen.app.ui.conversations.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvatarCardBinding
import app.databinding.AvatarUserBaseBinding
import app.databinding.SingleTextBinding
import app.dto.ChatMessageUi
import extensions.onClickWithPosition
import fr.almefen.app.R
import fr.almefen.app.api.dto.MessageEnumType
import dates.DateUtils2
import java.util.Calendar
import java.util.Date

class MessageListAdapter(
    private val onReplyRequested: (() -> Unit)?
) : ListAdapter<ChatMessageUi, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    companion object {
        private const val VIEW_TYPE_MESSAGE_SENT = 1
        private const val VIEW_TYPE_MESSAGE_RECEIVED = 2
        private const val VIEW_TYPE_HEADER = 3
    }

    override fun getItemViewType(position: Int): Int {
        // If no item comes back, the row falls back to the sent type.
        val item = getItem(position) ?: return VIEW_TYPE_MESSAGE_SENT

        // The when must cover every MessageEnumType constant, because its value is returned.
        return when (item.messageType) {
            MessageEnumType.SEND -> VIEW_TYPE_MESSAGE_SENT
            MessageEnumType.RECEIVED -> VIEW_TYPE_MESSAGE_RECEIVED
            MessageEnumType.HEADER -> VIEW_TYPE_HEADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_MESSAGE_SENT -> {
                val binding: AvatarUserBaseBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.cell_message_sender_text,
                        parent,
                        false
                    )

                SentViewHolder(binding)
            }
            VIEW_TYPE_MESSAGE_RECEIVED -> {
                val binding: AvatarCardBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.cell_message_receiver_text,
                        parent,
                        false
                    )

                ReceivedViewHolder(binding)
            }
            VIEW_TYPE_HEADER -> {
                val binding: SingleTextBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.cell_message_date_header,
                        parent,
                        false
                    )

                // This return leaves onCreateViewHolder directly and skips the trailing also
                // block, so header holders never get the reply click listener.
                return HeaderViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }.also { viewholder ->
            viewholder.onClickWithPosition { position, _ ->
                getItem(position) ?: return@onClickWithPosition

                // Only sent and received holders reach this point, and only when an item exists at
                // the clicked position.
                onReplyRequested?.invoke()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is SentViewHolder) {
            holder.binding.apply {
                avatar.bindUser(item.user.profilePicture, item.user.nickname)
                nameView.text = item.message.text
                // A time such as 14:05 is shown. When createdAt is null, the subtitle text becomes
                // null.
                subtitleView.text = item.message.createdAt?.let { DateUtils2.format(it, "HH:mm") }
                // isGroupedWithPrevious starts true, so the time stays hidden until the row is
                // tapped. The flag belongs to the holder, not the message, so it carries over to
                // whatever message the holder is bound to next.
                subtitleView.visibility = if (holder.isGroupedWithPrevious) View.INVISIBLE else View.VISIBLE
                // The tap flips the flag and applies the new visibility at once, without
                // rebinding. The listener is replaced on each bind.
                layout.setOnClickListener {
                    holder.isGroupedWithPrevious = !holder.isGroupedWithPrevious
                    subtitleView.visibility = if (holder.isGroupedWithPrevious) View.INVISIBLE else View.VISIBLE
                }
            }
        } else if (holder is ReceivedViewHolder) {
            // This branch mirrors the sent branch, using the receiver binding's title and subtitle
            // views.
            holder.binding.apply {
                avatar.bindUser(item.user.profilePicture, item.user.nickname)
                title.text = item.message.text
                subtitle.text = item.message.createdAt?.let { DateUtils2.format(it, "HH:mm") }
                subtitle.visibility = if (holder.isGroupedWithPrevious) View.INVISIBLE else View.VISIBLE
                layout.setOnClickListener {
                    holder.isGroupedWithPrevious = !holder.isGroupedWithPrevious
                    subtitle.visibility = if (holder.isGroupedWithPrevious) View.INVISIBLE else View.VISIBLE
                }
            }
        } else if (holder is HeaderViewHolder) {
            // When createdAt is null, the header text is null.
            holder.binding.text.text = item.message.createdAt?.let { date ->
                val context = holder.binding.root.context

                // The current time is read at bind time, so the today and yesterday labels only
                // update when the row is rebound. For example, a message from today at 09:30 shows
                // the today string followed by " 09:30".
                when {
                    DateUtils2.isSameDay(date, Date()) -> "${context.getString(R.string.today)} ${DateUtils2.format(date, "HH:mm")}"
                    // Yesterday is found by subtracting one calendar day from now. Older dates use
                    // the long pattern with the weekday, day, month, year and time.
                    DateUtils2.isSameDay(date, DateUtils2.add(Date(), Calendar.DATE, -1)) -> "${context.getString(R.string.from_yesterday)} ${DateUtils2.format(date, "HH:mm")}"
                    else -> DateUtils2.format(date, "EEEE dd MMMM yyyy, HH:mm")
                }
            }
        }
    }

    class SentViewHolder(val binding: AvatarUserBaseBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val DEFAULT_VALUE = 0
        }

        /**
         * The default of true hides the time on a newly created holder.
         */
        var isGroupedWithPrevious = true
    }

    class ReceivedViewHolder(val binding: AvatarCardBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val DEFAULT_VALUE = 0
        }

        var isGroupedWithPrevious = true
    }

    class HeaderViewHolder(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)

    class MessageDiffCallback : DiffUtil.ItemCallback<ChatMessageUi>() {
        /**
         * Rows are matched by equality of their messages, while contents are compared by equality
         * of the whole ChatMessageUi.
         */
        override fun areItemsTheSame(oldItem: ChatMessageUi, newItem: ChatMessageUi): Boolean {
            return oldItem.message == newItem.message
        }

        override fun areContentsTheSame(oldItem: ChatMessageUi, newItem: ChatMessageUi): Boolean {
            return oldItem == newItem
        }
    }
}
