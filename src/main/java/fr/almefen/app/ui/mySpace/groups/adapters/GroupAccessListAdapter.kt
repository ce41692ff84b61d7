/*
 * Shows a list of strings as single text rows and hands a tapped row's string to the optional
 * click callback. Rows are diffed by plain string equality, so two equal strings count as the same
 * item and an item never has changed contents.
 */
package fr.almefen.app.ui.mySpace.groups.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextContainerBaseBinding
import fr.almefen.app.R
import recycler.listen

class GroupAccessListAdapter(
    private val onItemClick: ((user: String) -> Unit)?
) : ListAdapter<String, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Every row is type 1, the only type onCreateViewHolder accepts.
     */
    override fun getItemViewType(position: Int) = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The listener is set once per created holder and looks the item up by the position it
            // is given at tap time, so it follows rebinding; with a null callback, taps do
            // nothing.
            1 -> DataBindingUtil.inflate<TextContainerBaseBinding>(
                LayoutInflater.from(parent.context),
                R.layout.text_container_base,
                parent,
                false
            ).let { binding -> ViewHolder(binding).also { it.listen { position, _ -> getItem(position)?.let { item -> onItemClick?.invoke(item) } } } }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // A holder of any other class is left unbound.
        when (holder) {
            is ViewHolder -> {
                holder.binding.label.text = item
            }
        }
    }

    class ViewHolder(val binding: TextContainerBaseBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    companion object
}
