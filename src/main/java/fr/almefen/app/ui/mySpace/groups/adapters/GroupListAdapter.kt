/*
 * Shows groups as card rows and passes a tapped group to the optional click callback. Each row
 * shows the group name as subtitle, a member-count string as title and an icon picked by
 * GroupsService from the group's icon name. Across list updates, rows are matched by group id and
 * redrawn when the whole DTO differs.
 */
package fr.almefen.app.ui.mySpace.groups.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseCardRowBinding
import fr.almefen.app.R
import fr.almefen.app.api.dto.GroupDTO
import fr.almefen.app.extensions.getStringOrPlural
import fr.almefen.app.services.data.GroupsService
import recycler.listen

class GroupListAdapter(
    private val onItemClick: ((group: GroupDTO) -> Unit)?
) : ListAdapter<GroupDTO, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Every row is type 1, the only type onCreateViewHolder accepts.
     */
    override fun getItemViewType(position: Int) = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The listener is set once per created holder and reads the item for the position it
            // is given at tap time; with a null callback, taps do nothing.
            1 -> DataBindingUtil.inflate<BaseCardRowBinding>(
                LayoutInflater.from(parent.context),
                R.layout.base_card_row,
                parent,
                false
            ).let { binding -> ViewHolder(binding).also { it.listen { position, _ -> getItem(position)?.let { item -> onItemClick?.invoke(item) } } } }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is ViewHolder -> {
                // A group whose users list is null is shown with a count of zero.
                val nb = item.users?.size ?: 0
                // A null groupInfo sets a null subtitle, which the TextView shows as empty.
                holder.binding.subtitleText.text = item.groupInfo?.name
                // The count is passed as both arguments, e.g. a group of 3 users gives
                // getStringOrPlural(3, 3).
                holder.binding.titleText.text = holder.binding.root.context.getStringOrPlural(nb, nb)
                holder.binding.icon.setImageResource(GroupsService.iconResourceFor(item.groupInfo?.iconName))
            }
        }
    }

    class ViewHolder(val binding: BaseCardRowBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<GroupDTO>() {
        override fun areItemsTheSame(oldItem: GroupDTO, newItem: GroupDTO): Boolean {
            // Groups with a null groupInfo or a null id all compare equal here, so DiffUtil treats
            // them as the same row.
            return oldItem.groupInfo?.id == newItem.groupInfo?.id
        }

        override fun areContentsTheSame(oldItem: GroupDTO, newItem: GroupDTO): Boolean {
            return oldItem == newItem
        }
    }

    companion object
}
