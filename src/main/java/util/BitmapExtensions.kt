/*
 * Masks a bitmap into a circle. A filled circle is drawn first, then SRC_IN keeps the bitmap's
 * pixels only where the circle is.
 */
package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

/**
 * Crops the bitmap to the largest centred circle, as the map markers of people show them.
 */
@Suppress("UNUSED_PARAMETER")
fun Bitmap.toCircle(context: Context): Bitmap {
    val size = minOf(width, height)
    val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    // The negative offset centres the crop. A 100×60 bitmap gives size 60 and is drawn at (-20,
    // 0), so its middle 60 columns are kept.
    canvas.drawBitmap(this, (size - width) / 2f, (size - height) / 2f, paint)
    return output
}
