package updatecheck

import android.app.Activity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import fr.almefen.app.services.AppUpdateService

/**
 * Starts a flexible update when the store offers one; the install listener then shows the
 * snackbar once the download is done.
 */
class AppUpdateInfoListener(
    private val appUpdateService: AppUpdateService,
    private val activity: Activity,
    private val requestCode: Int
) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            appUpdateService.appUpdateManager.registerListener(appUpdateService.appUpdatedListener)
            appUpdateService.appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                activity,
                requestCode
            )
        }
    }
}
