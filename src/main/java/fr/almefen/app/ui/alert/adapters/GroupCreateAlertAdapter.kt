/*
 * Shows a selectable list of groups in a RecyclerView, with each GroupAlertItem as one profile
 * card row. GroupDiffCallback matches old and new items by id and rebinds a row only when its item
 * no longer equals the old one. onBindViewHolder turns each item into a name, an optional member
 * count, a check state and an icon, and GroupViewHolder.bind writes them into the card. A tap
 * looks up the item at the tapped position and passes its id to onItemClick, if one was given.
 */
package fr.almefen.app.ui.alert.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseProfileCardBinding
import fr.almefen.app.R
import fr.almefen.app.extensions.getStringOrPlural
import fr.almefen.app.services.data.GroupsService
import app.ui.helpers.TextViewAutoSizer
import extensions.onClickWithPosition as listen
import groups.GroupAlertItem
import java.util.UUID

/**
 * onItemClick may be null, in which case taps are still listened for but report nothing.
 */
class GroupCreateAlertAdapter (
    val onItemClick: ((UUID) -> Unit)?
) : ListAdapter<GroupAlertItem, RecyclerView.ViewHolder>(GroupDiffCallback()) {

    companion object {
        private const val TYPE_GROUP = 1
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_GROUP
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The else branch throws for any view type other than TYPE_GROUP, which getItemViewType
        // never returns.
        return when (viewType) {
            TYPE_GROUP -> {
                val binding = DataBindingUtil.inflate<BaseProfileCardBinding>(
                    inflater, R.layout.base_profile_card, parent, false
                )
                GroupViewHolder(binding).apply {
                    // Clicking a row reports the id of the group at that position
                    listen { position, _ -> getItem(position)?.let { onItemClick?.invoke(it.id) } }
                }
            }

            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {

            is GroupViewHolder -> {
                val context = holder.binding.root.context
                val groupName = item.group?.groupInfo?.name
                // A group whose users list is null counts as 0 members, so its subtitle still
                // shows instead of being hidden.
                val count = item.group?.users?.size ?: 0
                // Items without a group are shown as the transient group, with a fixed name, the
                // everybody icon and a null count that hides the subtitle.
                if (item.group != null) {
                    holder.bind(groupName, count, item.selected, GroupsService.iconResourceFor(item.group.groupInfo?.iconName))
                } else {
                    holder.bind(context.getString(R.string.transient_group_name), null, item.selected, R.drawable.ic_everybody)
                }
            }
        }
    }

    class GroupViewHolder(val binding: BaseProfileCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            groupName: String?,
            count: Int?,
            checked: Boolean,
            @DrawableRes imageRes: Int?
        ) {
            if (imageRes != null) {
                binding.icon.setImageResource(imageRes)
            }
            binding.titleText.text = groupName
            TextViewAutoSizer.setupAutoSizeText( binding.titleText )
            TextViewAutoSizer.setupAutoSizeText( binding.subtitleText )
            // Visibility is set on every bind, so a recycled card that hid its subtitle shows it
            // again when a count is given.
            binding.subtitleText.visibility = if (count == null) View.GONE else View.VISIBLE

            if( count != null ) {
                val context = binding.root.context
                binding.subtitleText.text = context.getStringOrPlural(count, count)
            }

            // The badge is cleared when unchecked, because a recycled view would otherwise keep
            // the check mark from its previous row.
            if( checked ) {
                binding.badge.setImageResource(R.drawable.outline_done)
            } else{
                binding.badge.setImageDrawable(null)
            }
        }
    }

    class GroupDiffCallback : DiffUtil.ItemCallback<GroupAlertItem>() {
        /**
         * Identity is the item id, so a row whose group data changes but keeps its id is updated
         * in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: GroupAlertItem, newItem: GroupAlertItem): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Contents are compared with ==, so the equals of GroupAlertItem decides whether a row is
         * rebound.
         */
        override fun areContentsTheSame(oldItem: GroupAlertItem, newItem: GroupAlertItem): Boolean {
            return oldItem == newItem
        }
    }
}
