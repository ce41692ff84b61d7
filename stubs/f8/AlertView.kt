// Stand-in for the alertview library's AlertView (f8.AlertView, not served): a bottom sheet with a title, a message and one button per action.
package f8

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.irozon.alertview.AlertStyle
import db.AlertAction

class AlertView(val title: String?, val message: String?, val style: AlertStyle) {

    val actions = mutableListOf<AlertAction>()

    fun addAction(action: AlertAction) {
        actions.add(action)
    }

    /**
     * Shows the sheet; a tap on an action closes it and runs the action.
     */
    fun show(activity: AppCompatActivity) {
        // The style is never read, so every style shows as a bottom sheet; the alertview library
        // chooses between a dialog and a sheet by style.
        val dialog = BottomSheetDialog(activity)
        val content = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        if (!title.isNullOrEmpty()) content.addView(TextView(activity).apply { text = title })
        if (!message.isNullOrEmpty()) content.addView(TextView(activity).apply { text = message })
        for (action in actions) {
            content.addView(Button(activity).apply {
                text = action.title
                setOnClickListener {
                    dialog.dismiss()
                    action.action()
                }
            })
        }
        dialog.setContentView(content)
        dialog.show()
    }
}
