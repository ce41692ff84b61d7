/*
 * Handles the positive button of the location permission rationale dialog. It lets Dexter continue
 * the pending request, then opens this app's details page in system settings; a failure to open
 * the page is logged, not thrown.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.karumi.dexter.PermissionToken;

import log.ErrorLogger;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {

    public final PermissionToken permissionToken;

    public final Context context;

    public LocationSettingsClickListener(PermissionToken permissionToken, Context context) {
        this.permissionToken = permissionToken;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionToken permissionToken = this.permissionToken;
        Context context = this.context;

        // A null token skips Dexter but still opens settings.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }

        // Start App settings in Android system settings
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a URI of the form package:<package name>, which tells the details screen which
        // app to show.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);

        // Any exception from startActivity, for example when no activity handles the intent, is
        // caught and sent to ErrorLogger.info.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("LocationHelperService: failed to start intent for ");
            sb.append("Settings.ACTION_APPLICATION_DETAILS_SETTINGS. Exception: ");
            sb.append(e);
            String errorMessage = sb.toString();
            ErrorLogger.info(errorMessage);
        }
    }
}
