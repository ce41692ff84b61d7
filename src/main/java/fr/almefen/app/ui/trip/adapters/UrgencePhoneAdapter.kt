/*
 * Lists emergency numbers as rows that show a context-dependent label and the number itself. List
 * updates are diffed by number and then by equality. Each row is inflated through DataBindingUtil
 * from cell_urgence_numbers. A tap on any row calls onCallClick with no argument, so the callback
 * does not learn which number was tapped.
 */
package fr.almefen.app.ui.trip.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContentBindingBase as ContentLayoutBinding
import androidx.databinding.DataBindingUtil
import fr.almefen.app.R
import extensions.onClickWithPosition as setOnItemClickListener
import fr.almefen.app.ui.trip.viewModels.EmergencyNumberUI

class UrgencePhoneAdapter(
    private val onCallClick: (() -> Unit)?
) : ListAdapter<EmergencyNumberUI, RecyclerView.ViewHolder>(UrgencePhoneDiffCallback()) {
    
    companion object {
        private const val VIEW_TYPE_ITEM = 1
    }
    
    // ViewHolder pour les éléments
    class UrgencePhoneViewHolder(
        val binding: ContentLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root)
    
    // DiffUtil pour optimiser les mises à jour de la liste
    class UrgencePhoneDiffCallback : DiffUtil.ItemCallback<EmergencyNumberUI>() {
        override fun areItemsTheSame(oldItem: EmergencyNumberUI, newItem: EmergencyNumberUI): Boolean {
            // Identity is the number alone, so two entries sharing a number are treated as the
            // same row, and a change to the label is applied as a content update to that row.
            return oldItem.number == newItem.number
        }
        
        override fun areContentsTheSame(oldItem: EmergencyNumberUI, newItem: EmergencyNumberUI): Boolean {
            return oldItem == newItem
        }
    }
    
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                // The layout id is passed explicitly, and the result is typed as the aliased
                // ContentLayoutBinding that the holder and onBindViewHolder expect.
                val binding = DataBindingUtil.inflate<ContentLayoutBinding>(
                    LayoutInflater.from(parent.context), R.layout.cell_urgence_numbers,
                    parent,
                    false
                )
                UrgencePhoneViewHolder(binding).apply {
                    setOnItemClickListener { position, _ ->
                        getItem(position)?.let {
                            // getItem only gates the call here; the item itself is not passed on,
                            // and a null callback makes taps do nothing.
                            onCallClick?.invoke()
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
            is UrgencePhoneViewHolder -> {
                holder.binding.apply {
                    val context = root.context
                    // The label needs a Context, so it is resolved at bind time from the row's own
                    // root view.
                    titleText.setText(item.getLabel(context))
                    subtitleText.setText(item.number)
                }
            }
        }
    }
}
