/*
 * Returns the holder, so it chains in onCreateViewHolder. The position is read at tap time, so it
 * follows later moves of the row; it can be RecyclerView.NO_POSITION while the row is being
 * removed.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Taps on the holder's row call event with the row's adapter position and view type.
 */
fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
    itemView.setOnClickListener { event(bindingAdapterPosition, itemViewType) }
    return this
}
