/*
 * Shows a list of TripInformationUI items as rows with an icon and a title, using ListAdapter so
 * that a submitted list is diffed by id and then by equality. Every row uses the same view type
 * and holder. A tap on a row passes the item at the tapped position to the optional callback.
 */
package fr.almefen.app.ui.trip.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSummaryBinding
import extensions.onClickWithPosition as setOnItemClickListener
import app.trip.TripInformationUI

class TravelInformationAdapter (
    private val onItemClick: ((TripInformationUI) -> Unit)?
) : ListAdapter<TripInformationUI, RecyclerView.ViewHolder>(TravelItemDiffCallback()) {
    
    companion object {
        /**
         * The only view type, since getItemViewType returns it for every position; the else branch
         * in onCreateViewHolder is therefore reached only if RecyclerView asks for another type.
         */
        private const val VIEW_TYPE_ITEM = 1
    }
    
    // ViewHolder pour les éléments de l'adapter
    class TravelInformationViewHolder(
        val binding: ItemSummaryBinding
    ) : RecyclerView.ViewHolder(binding.root)
    
    // DiffUtil pour optimiser les mises à jour de la liste
    class TravelItemDiffCallback : DiffUtil.ItemCallback<TripInformationUI>() {
        override fun areItemsTheSame(oldItem: TripInformationUI, newItem: TripInformationUI): Boolean {
            // Rows count as the same entry when their ids match, even if other fields changed, so
            // an edited item is rebound in place and not removed and reinserted.
            return oldItem.id == newItem.id
        }
        
        override fun areContentsTheSame(oldItem: TripInformationUI, newItem: TripInformationUI): Boolean {
            return oldItem == newItem
        }
    }
    
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = ItemSummaryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TravelInformationViewHolder(binding).apply {
                    // The listener is attached once, when the holder is created, and it looks up
                    // the item from the position given at click time, so a recycled holder reports
                    // its current item; with a null onItemClick, taps do nothing.
                    setOnItemClickListener { position, _ ->
                        getItem(position)?.let { item ->
                            onItemClick?.invoke(item)
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TravelInformationViewHolder -> {
                holder.binding.apply {
                    // image is used as a drawable resource id, and the title goes to setText.
                    iconImage.setImageResource(item.image)
                    labelText.setText(item.title)
                }
            }
        }
    }
}
