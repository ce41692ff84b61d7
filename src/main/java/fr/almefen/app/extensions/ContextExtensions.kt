/*
 * Adds Context helpers to decode a downscaled bitmap, choose singular, plural or zero wording for
 * a count, and vibrate once on old and new platform versions.
 */
package fr.almefen.app.extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import fr.almefen.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Blocks on the Glide future, which is why it runs on the IO dispatcher; a failed load throws from
 * get().
 */
suspend fun Context.toResizedBitmap(uri: Uri?): Bitmap = withContext(Dispatchers.IO) {
    Glide
        .with(this@toResizedBitmap)
        .asBitmap()
        .load(uri)
        .downsample(DownsampleStrategy.CENTER_INSIDE)
        .centerInside()
        .submit()
        .get()
}

@Suppress("NOTHING_TO_INLINE")
inline fun Context.getStringOrPlural(quantity: Int, vararg formatArgs: Any?): String {
    return when (quantity) {
        // A zero count uses its own string and ignores formatArgs.
        0 -> resources.getString(R.string.plural_message_zero)
        else -> resources.getQuantityString(R.plurals.plural_message, quantity, *formatArgs)
    }
}

fun Context.vibrate(milliseconds: Long) {
    val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    // Devices on API 26 or newer use a one-shot effect at default amplitude.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        //deprecated in API 26
        vibrator.vibrate(milliseconds)
    }
}
