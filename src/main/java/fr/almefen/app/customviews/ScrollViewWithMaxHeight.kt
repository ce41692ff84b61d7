/*
 * Limits the height a nested scroll view measures to maxHeight when one is set, otherwise passing
 * the parent's size through unchanged.
 */
package fr.almefen.app.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import log.ErrorLogger

class ScrollViewWithMaxHeight(context: Context, attrs: AttributeSet?) :
    NestedScrollView(context, attrs) {

    var maxHeight = DEFAULT_MAX_HEIGHT

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        try {
            var height = MeasureSpec.getSize(heightMeasureSpec)

            // -1 turns clamping off; for example, a parent offering 800 with maxHeight 500
            // measures at most 500.
            if (maxHeight != DEFAULT_MAX_HEIGHT && height > maxHeight) {
                height = maxHeight
            }

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)

            layoutParams.height = height
        } catch (e: Exception) {
            ErrorLogger.log("Error forcing height")
        } finally {
            // Runs even when the layout-params write throws, so the view is always measured.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        // No height limit
        private const val DEFAULT_MAX_HEIGHT = -1
    }
}
