package app.utils

import android.content.Context
import android.graphics.Bitmap
import util.toCircle

/** Bitmap helpers of the profile map marker. */
object BitmapUtils {
    /** The rendered profile icon, cropped round like the home map's avatars. */
    @JvmStatic
    fun toMarkerBitmap(icon: Bitmap, context: Context): Bitmap = icon.toCircle(context)
}
