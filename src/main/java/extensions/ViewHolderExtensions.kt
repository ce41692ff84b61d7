/*
 * Attaches a row click listener to a holder and returns the holder for chaining.
 */
package extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls event with the holder's current adapter position and view type when its row is tapped.
 */
fun <T : RecyclerView.ViewHolder> T.onClickWithPosition(event: (position: Int, type: Int) -> Unit): T {
    itemView.setOnClickListener {
        // The position is read at click time, so it follows moves; a removed row reports
        // NO_POSITION.
        event.invoke(bindingAdapterPosition, itemViewType)
    }
    return this
}
