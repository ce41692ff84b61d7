/*
 * Builds bottom-sheet alerts with AlertView and shows them on an activity. presentBasicAlert turns
 * caller-supplied items into actions, while presentGps offers fixed actions that open navigation
 * to a coordinate in one of two apps, or cancel. Both build the alert, add every action in order,
 * then show it after casting the activity to AppCompatActivity.
 */
package fr.almefen.app.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.irozon.alertview.AlertActionStyle
import com.irozon.alertview.AlertStyle
import db.AlertAction
import f8.AlertView
import fr.almefen.app.R

object CustomAlerts {

    /**
     * A null callback is allowed and gives an action that does nothing when tapped.
     */
    data class AlertActionItem(val title: String, val callback: (() -> Unit)?, val style: AlertActionStyle)

    @JvmStatic
    fun presentBasicAlert(
        activity: Activity,
        title: String?,
        message: String?,
        actions: List<AlertActionItem>
    ) {
        val alert = AlertView(
            title = title,
            message = message,
            style = AlertStyle.BOTTOM_SHEET
        )
        /**
         * Actions are added in the order of the list; an empty list yields an alert with no
         * actions.
         */
        actions.forEach { action ->
            alert.addAction(AlertAction(action.title, action.style) { action.callback?.invoke() })
        }
        /**
         * The activity must be an AppCompatActivity, otherwise this cast throws
         * ClassCastException.
         */
        alert.show(activity as AppCompatActivity)
    }

    @JvmStatic
    fun presentGps(activity: Activity,
                   context: Context,
                   latitude: Double,
                   longitude: Double) {
        val alert = AlertView(
            title = "GPS",
            message = "",
            AlertStyle.BOTTOM_SHEET
        )
        alert.addAction(
            AlertAction(
                title = "Google Maps",
                style = AlertActionStyle.DEFAULT
            ) {
                val gmmIntentUri =
                    Uri.parse("google.navigation:q=$latitude,$longitude")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // Restricting the intent to the maps package means startActivity throws
                // ActivityNotFoundException when that app is missing, which the toast below
                // reports.
                mapIntent.setPackage("com.google.android.apps.maps")
                try {
                    context.startActivity(mapIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        context,
                        R.string.common_error_install_gmap,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        )
        alert.addAction(
            AlertAction(
                title = "Waze",
                style = AlertActionStyle.DEFAULT
            ) {
                val wazeUri = "waze://?ll=$latitude, $longitude&navigate=yes"
                try {
                    // No package is set here; if no app handles the waze scheme, startActivity
                    // throws ActivityNotFoundException and the toast is shown.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(wazeUri)))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        context,
                        R.string.common_error_install_waze,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        )
        alert.addAction(
            AlertAction(
                context.getString(R.string.global_cancel),
                style = AlertActionStyle.DEFAULT
            ) {}
        )
        alert.show(activity as AppCompatActivity)
    }
}
