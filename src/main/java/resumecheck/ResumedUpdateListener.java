/*
 * Play Core success callback on resume. Only the DOWNLOADED install status calls the service's
 * snackbar. Every other status does nothing, so an update still pending or installing raises no
 * prompt.
 */
package resumecheck;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;

import fr.almefen.app.services.AppUpdateService;

/**
 * Answer of the update check on resume: an update downloaded while the app was away is offered for
 * install again.
 */
public final class ResumedUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateService service;
    public final Activity activity;

    public ResumedUpdateListener(AppUpdateService service, Activity activity) {
        this.service = service;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            service.showUpdateSnackbar();
        }
    }
}
