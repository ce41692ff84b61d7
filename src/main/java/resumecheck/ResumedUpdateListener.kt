package resumecheck

import android.app.Activity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import fr.almefen.app.services.AppUpdateService

/**
 * On resume, an update downloaded while the app was away is offered again through the snackbar.
 */
class ResumedUpdateListener(
    private val appUpdateService: AppUpdateService,
    private val activity: Activity
) : OnSuccessListener<AppUpdateInfo> {

    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateService.activityReference = activity
            appUpdateService.showUpdateSnackbar()
        }
    }
}
