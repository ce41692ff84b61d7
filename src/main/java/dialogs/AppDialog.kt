package dialogs

import android.app.Dialog
import android.content.Context

/**
 * The app's plain dialog; SwitchTappedListener (kind 1) cancels it from a click.
 */
open class AppDialog(context: Context) : Dialog(context)
