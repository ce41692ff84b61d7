/*
 * Lets a RecyclerView row be swiped left only and turns dragging off. Subclasses handle the
 * removal in the one-argument onSwiped, and the red background is redrawn on every frame of the
 * swipe.
 */
package app.ui.swipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Swipe a row to the left to delete it; the uncovered part of the row is drawn in red. */
abstract class SwipeToDeleteCallback(context: Context, val adapter: RecyclerView.Adapter<*>) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val background = ColorDrawable(ContextCompat.getColor(context, android.R.color.holo_red_light))

    abstract fun onSwiped(viewHolder: RecyclerView.ViewHolder)

    /**
     * The direction is dropped because LEFT is the only swipe direction allowed.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = onSwiped(viewHolder)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val item = viewHolder.itemView
        // dX is negative while swiping left, so the rectangle runs from right plus dX to the row's
        // right edge. For example, right 1080 and dX -200 give 880 to 1080.
        background.setBounds(item.right + dX.toInt(), item.top, item.right, item.bottom)
        background.draw(c)
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
