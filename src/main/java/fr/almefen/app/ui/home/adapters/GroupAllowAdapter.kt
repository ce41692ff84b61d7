/*
 * Shows groups as profile cards, each with the group's icon, name, a member-count subtitle and a
 * badge when the current user is in the group with geolocation enabled. ListAdapter diffs each
 * submitted list with GroupDiffCallback. onCreateViewHolder builds a holder and wires its click
 * once, and onBindViewHolder fills it from the item at its position. A tap reports only the group
 * id, through the optional onItemClick.
 */
package fr.almefen.app.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseProfileCardBinding
import fr.almefen.app.R
import fr.almefen.app.api.dto.GroupDTO
import fr.almefen.app.extensions.getStringOrPlural
import fr.almefen.app.services.data.GroupsService
import app.ui.helpers.TextViewAutoSizer
import extensions.onClickWithPosition as listen

class GroupAllowAdapter(
    private val currentUserId: Int,
    private val onItemClick: ((groupId: Int) -> Unit)?
) : ListAdapter<GroupDTO, RecyclerView.ViewHolder>(GroupDiffCallback()) {

    /**
     * Every position reports type 1, which is the only type onCreateViewHolder accepts.
     */
    override fun getItemViewType(position: Int): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding: BaseProfileCardBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.base_profile_card,
                parent,
                false
            )
            // The click handler is attached once per holder and looks up the item when tapped, so
            // a recycled holder reports the group it currently shows. A null group or a missing id
            // sends nothing.
            GroupViewHolder(currentUserId, binding).also { holder ->
                holder.listen { position, _ ->
                    val group: GroupDTO? = getItem(position)
                    group?.groupInfo?.id?.let { groupId ->
                        onItemClick?.invoke(groupId)
                    }
                }
            }
        } else {
            throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is GroupViewHolder -> {
                val icon = GroupsService.iconResourceFor(item.groupInfo?.iconName)
                holder.binding.icon.setImageResource(icon)
                holder.binding.titleText.text = item.groupInfo?.name
                TextViewAutoSizer.setupAutoSizeText(holder.binding.titleText)
                TextViewAutoSizer.setupAutoSizeText(holder.binding.subtitleText)
                // A null user list counts as 0 members.
                val count = item.users?.size ?: 0
                holder.binding.subtitleText.text = holder.binding.root.context.getStringOrPlural(count, count)

                // Badge shown when the current user is in this group with geolocation enabled
                val geolocated = item.users?.any { it.id == holder.userId && it.isUserActivatedGeolocBool() } ?: false
                // Both branches set the badge because holders are recycled. Without clearing it, a
                // card could keep the badge of a group bound to it earlier.
                if (geolocated) {
                    holder.binding.badge.setImageResource(R.drawable.badge136)
                } else {
                    holder.binding.badge.setImageDrawable(null)
                }
            }
        }
    }

    class GroupViewHolder(val userId: Int, val binding: BaseProfileCardBinding) : RecyclerView.ViewHolder(binding.root)

    companion object

    class GroupDiffCallback : DiffUtil.ItemCallback<GroupDTO>() {
        /**
         * Identity is the group id, so two groups that both lack groupInfo or an id count as the
         * same item.
         */
        override fun areItemsTheSame(
            oldItem: GroupDTO,
            newItem: GroupDTO
        ): Boolean = oldItem.groupInfo?.id == newItem.groupInfo?.id

        override fun areContentsTheSame(
            oldItem: GroupDTO,
            newItem: GroupDTO
        ): Boolean = oldItem == newItem
    }
}
