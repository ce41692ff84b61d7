/*
 * Play Core success callback for the start-up update check. It acts only when an update is
 * available and the flexible type is allowed; otherwise nothing happens.
 */
package updatecheck;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import fr.almefen.app.services.AppUpdateService;

/**
 * Answer of the update check at start: when Play has a newer version that may be installed in the
 * background, the flexible update flow starts and its install states go to the service.
 */
public final class AppUpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final AppUpdateService service;
    public final Activity activity;
    public final int requestCode;

    public AppUpdateInfoListener(AppUpdateService service, Activity activity, int requestCode) {
        this.service = service;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            AppUpdateManager manager = service.getAppUpdateManager();
            // The service's install-state listener is registered before the flow starts, so the
            // download's progress and end reach it; the registration stays when the flow cannot
            // start.
            manager.registerListener(service.getAppUpdatedListener());
            try {
                // The flow's outcome comes back to the activity's onActivityResult under
                // requestCode; a failed send is only printed.
                manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, requestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
