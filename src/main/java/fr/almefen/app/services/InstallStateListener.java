/*
 * Listens for Play Core install-state changes for an AppUpdateService. A downloaded update (status
 * 11) makes the service show its update snackbar. An installed one (status 4) unregisters this
 * listener from the service's update manager, so no later states arrive. Any other status is only
 * written to the debug log.
 */
package fr.almefen.app.services;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final AppUpdateService service;

    public InstallStateListener(AppUpdateService service) {
        this.service = service;
    }

    @Override
    public final void onStateUpdate(InstallState o) {
        InstallState installState = (InstallState) o;
        Intrinsics.checkNotNullParameter(installState, "installState");
        if (installState.installStatus() == 11) {
            this.service.showUpdateSnackbar();
        } else if (installState.installStatus() == 4) {
            this.service.getAppUpdateManager().unregisterListener(this);
        } else {
            timber.log.Timber.d("InstallStateUpdatedListener: state: %s", Integer.valueOf(installState.installStatus()));
        }
    }
}
