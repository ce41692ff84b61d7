/*
 * Binds NotificationItem values to cell_notification rows: each row shows the sender's avatar and
 * nickname, a sentence chosen by notification type, and the creation time. Updates go through
 * ListAdapter, so NotificationDiffCallback decides which rows to rebind, and a tap hands the item
 * back to the owner's callback.
 */
package fr.almefen.app.ui.mySpace.notifications.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileCardBinding
import app.notifications.NotificationItem
import dates.DateUtils2
import fr.almefen.app.R
import fr.almefen.app.api.dto.NotificationDTO.NotificationType

/** The notification rows (cell_notification); unseen ones are shown in bold. */
class NotificationListAdapter(private val onItemClick: (NotificationItem) -> Unit) :
    ListAdapter<NotificationItem, NotificationListAdapter.NotificationViewHolder>(NotificationDiffCallback()) {

    /**
     * Holds the inflated binding so onBindViewHolder can reach the row's views without looking
     * them up.
     */
    class NotificationViewHolder(val binding: ProfileCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        /**
         * The ProfileCardBinding type must match the binding generated for cell_notification, or
         * the inflate result will not cast.
         */
        val binding: ProfileCardBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cell_notification, parent, false)
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        // A missing user or group becomes an empty string, so every format string always receives
        // two arguments.
        val nickname = item.user?.nickname ?: ""
        val groupName = item.group?.name ?: ""
        // This when is used as a value, so it must cover every NotificationType; a new type will
        // not compile until it gets a string here.
        val text = when (item.type) {
            NotificationType.newAlert -> R.string.notif_new_alert
            NotificationType.askGeoloc -> R.string.notif_ask_geoloc
            NotificationType.joinGroup -> R.string.notif_join_group
            NotificationType.leaveGroup -> R.string.notif_leave_group
            NotificationType.newReferent -> R.string.notif_new_referent
            NotificationType.groupChangeAdmin -> R.string.notif_group_change_admin
            NotificationType.newSosTimer -> R.string.notif_new_sos_timer
            NotificationType.sosChoc -> R.string.notif_sos_choc
        }
        holder.binding.avatar.bindUser(item.user?.profilePicture, item.user?.nickname)
        holder.binding.nameText.text = nickname
        // Every string gets the nickname as its first argument and the group name as its second;
        // each format string uses only the ones it needs.
        holder.binding.subtitleText.text = context.getString(text, nickname, groupName)
        // The style is set in both cases because recycled rows keep the style of the item they
        // showed before.
        holder.binding.subtitleText.setTypeface(null, if (item.seen) Typeface.NORMAL else Typeface.BOLD)
        // With no createdAt the text becomes null, so a recycled row shows no stale date.
        holder.binding.detailText.text = item.createdAt?.let { DateUtils2.format(it, "dd/MM/yyyy HH:mm") }
        holder.binding.container.setOnClickListener { onItemClick(item) }
    }

    class NotificationDiffCallback : DiffUtil.ItemCallback<NotificationItem>() {
        /**
         * Rows are the same notification when their ids match; contents are compared with ==,
         * which decides whether a row is rebound.
         */
        override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem) = oldItem == newItem
    }
}
