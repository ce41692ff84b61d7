/*
 * Holds an Activity so it can create the Play in-app update manager and show an indefinite
 * snackbar whose action button finishes installing a downloaded update. activityReference must be
 * set before any other member is used, because both lazy values and the snackbar read it.
 */
package fr.almefen.app.services

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import androidx.core.content.ContextCompat

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import fr.almefen.app.R

class AppUpdateService() {

    lateinit var activityReference: Activity

    /**
     * Created once, on first access, from whichever Activity is set at that moment; later changes
     * to activityReference do not replace it.
     */
    val appUpdateManager: AppUpdateManager by lazy {
        val context = activityReference
        AppUpdateManagerFactory.create(context)
    }


    val appUpdatedListener by lazy {
        InstallStateListener(this)
    }


    fun showUpdateSnackbar() {
        val rootView = activityReference.findViewById<View>(android.R.id.content)
        val snackbar = Snackbar.make(
            rootView,
            activityReference.getString(R.string.updatePopupMsg),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(activityReference.getString(R.string.updatePopupBtn),
            View.OnClickListener {
                // completeUpdate applies an update that has already been downloaded.
                appUpdateManager.completeUpdate()
            }
        )
        val actionTextColor = ContextCompat.getColor(activityReference,R.color.colorTertiary)

        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
            actionTextColor
        )
        snackbar.show()
    }

    companion object
}
