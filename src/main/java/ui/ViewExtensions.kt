/*
 * Converts dp to pixels with the screen density and rounds to the nearest pixel. For example, 3 dp
 * at density 2.75 is 8.25, which gives 8 px.
 */
package ui

import android.view.View
import kotlin.math.roundToInt

/**
 * Sets the given paddings, in dp, and keeps the current value of each side passed as null.
 */
fun View.setPaddingDp(left: Int?, top: Int?, right: Int?, bottom: Int?) {
    val density = resources.displayMetrics.density
    setPadding(
        left?.let { (it * density).roundToInt() } ?: paddingLeft,
        top?.let { (it * density).roundToInt() } ?: paddingTop,
        right?.let { (it * density).roundToInt() } ?: paddingRight,
        bottom?.let { (it * density).roundToInt() } ?: paddingBottom
    )
}
