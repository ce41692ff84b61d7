/*
 * Receives Dexter's result for the fine and coarse location request started by LocationHelper.
 * When every permission is granted, it publishes whether location services are on, fetches the
 * last known location if they are, and then starts periodic updates delivered to the helper's
 * locationCallback. When any permission is refused, nothing is posted and the enabled flag keeps
 * its previous value. If Dexter asks for a rationale, a dialog lets the user continue or cancel
 * the pending request.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.tasks.TaskCompleteListener;
import app.ui.base.DialogClickListener;
import app.ui.base.PhotoPickerClickListener;

import androidx.core.content.ContextCompat;

import fr.almefen.app.R;

import java.util.List;

public final class MultiLocationPermissionListener implements MultiplePermissionsListener {

    public final LocationHelper helper;
    public final Context context;

    public MultiLocationPermissionListener(LocationHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    // --- MultiplePermissionsListener interface methods ---

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        boolean allGranted = report.areAllPermissionsGranted();

        if (allGranted) {
            LocationHelper helper = this.helper;
            Boolean isEnabled = helper.isLocationEnabled();
            // Posted before any location work, so observers learn the provider state even when no
            // location follows.
            helper.mutableLocationEnabled.postValue(isEnabled);

            LocationHelper helper1 = this.helper;
            if (helper1.isLocationEnabled()) {
                Context appContext = helper1.context;
                boolean isReady = false;

                String permFine = "android.permission.ACCESS_FINE_LOCATION";
                // 0 is PackageManager.PERMISSION_GRANTED; either fine or coarse is enough for the
                // fused client.
                if (ContextCompat.checkSelfPermission(appContext, permFine) == 0) {
                    isReady = true;
                } else {
                    Context appContext2 = helper1.context;
                    String permCoarse = "android.permission.ACCESS_COARSE_LOCATION";
                    isReady = ContextCompat.checkSelfPermission(appContext2, permCoarse) == 0;
                }

                if (isReady) {
                    // The last-location lookup runs only when providers are on; its result goes to
                    // TaskCompleteListener with the helper.
                    helper1.fusedLocationClient.getLastLocation()
                            .addOnCompleteListener(new TaskCompleteListener(helper1, 13));
                }
            }


            LocationHelper helper2 = this.helper;
            LocationRequest locationRequest = LocationRequest.create();
            // Priority 100 is high accuracy; updates come about every 10 s, no faster than every 5
            // s, and only after moving at least 20 m.
            locationRequest.setPriority(100);
            locationRequest.setInterval(10000L);
            locationRequest.setFastestInterval(5000L);
            locationRequest.setSmallestDisplacement(20.0f);

            Context appContext3 = helper2.context;
            String permFine2 = "android.permission.ACCESS_FINE_LOCATION";
            boolean hasFine = ContextCompat.checkSelfPermission(appContext3, permFine2) == 0;

            if (!hasFine) {
                Context appContext4 = helper2.context;
                String permCoarse2 = "android.permission.ACCESS_COARSE_LOCATION";
                hasFine = ContextCompat.checkSelfPermission(appContext4, permCoarse2) == 0;
            }

            // Unlike the last-location lookup, updates are requested even when providers are off.
            if (hasFine) {
                FusedLocationProviderClient locationClient = helper2.fusedLocationClient;
                LocationCallback callback = helper2.locationCallback;
                // Each location from this request reaches LocationHelper.locationCallback, which
                // posts it to the helper's LiveData.
                locationClient.requestLocationUpdates(locationRequest, callback, null);
            }
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        String title = this.context.getString(R.string.location_request);
        // Cancelling the dialog cancels the permission request; the two buttons pass the token to
        // PhotoPickerClickListener and DialogClickListener.
        builder.setTitle(title)
                .setMessage(this.context.getString(R.string.please_enable_usage_statistics_permission_to_use_shock_detection_))
                .setPositiveButton(this.context.getString(R.string.ok), new PhotoPickerClickListener(token, 2))
                .setNegativeButton(this.context.getString(R.string.cancel), new DialogClickListener(token, 1))
                .setOnCancelListener(dialog -> token.cancelPermissionRequest())
                .show();
    }
}
