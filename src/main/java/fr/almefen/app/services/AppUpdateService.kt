package fr.almefen.app.services

import android.app.Activity
import android.view.View

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

import d0.a_2

import e8.b_2
import e8.d_2
import e8.e
import e8.i_2

import fr.almefen.app.R

class AppUpdateService() {

    lateinit var activityReference: Activity

    /**
     * Requires activityReference to be set before first access, or the lateinit read throws.
     */
    val appUpdateManager: b_2 by lazy {
        val context = activityReference
        // Shared update component, created once from the application context
        val component = synchronized(d_2::class.java) {
            if (d_2.j == null) {
                // Prefers the application context so the shared component never holds on to this
                // activity.
                d_2.j = e(i_2(context.applicationContext ?: context))
            }
            d_2.j
        }
        component.o.zza() as b_2
    }


    private val appUpdatedListener by lazy {
        InstallStateListener(this)
    }

    private class InstallStateListener(private val appUpdateService: AppUpdateService)

    fun showUpdateSnackbar() {
        val rootView = activityReference.findViewById<View>(android.R.id.content)
        /**
         * Indefinite length keeps the prompt visible until the user acts on it.
         */
        val snackbar = Snackbar.make(
            rootView,
            activityReference.getString(R.string.updatePopupMsg),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(activityReference.getString(R.string.updatePopupBtn),
            View.OnClickListener {
                appUpdateManager.e()
            }
        )
        val actionTextColor = a_2.b(activityReference,R.color.colorTertiary)

        (snackbar.c.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
            actionTextColor
        )
        snackbar.m()
    }

    companion object
}
