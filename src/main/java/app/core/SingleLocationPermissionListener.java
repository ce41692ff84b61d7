/*
 * Dexter listener for a single location permission. It ignores both grant and denial and only
 * reacts when a rationale is due, by showing LocationHelper's rationale dialog for the pending
 * token.
 */
package app.core;

import android.content.Context;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class SingleLocationPermissionListener implements PermissionListener {

    public final LocationHelper helper;
    public final Context context;

    public SingleLocationPermissionListener(LocationHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    /**
     * Grant and denial are no-ops, so no location state changes through this listener.
     */
    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {}

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {}

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Show permission rationale dialog
        LocationHelper hp = this.helper;
        Context ctx = this.context;
        // The token is handed on so the dialog's buttons can continue or cancel the request.
        hp.showPermissionRationale(ctx, token);
    }
}
