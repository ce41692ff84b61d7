/*
 * Handles the phone-call permission request from the protection-place dialog. When a rationale is
 * due it explains the need in an alert. Once every requested permission is granted, it dials the
 * place's phone number directly.
 */
package app.ui.safeplace;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.ui.base.DialogClickListener;
import app.ui.base.PhotoPickerClickListener;

import fr.almefen.app.R;
import fr.almefen.app.ui.safePlace.fragments.ProtectionPlaceBottomDialog;

import log.ErrorLogger;

import java.util.List;

public final class PhoneCallPermissionListener implements MultiplePermissionsListener {

    public final ProtectionPlaceBottomDialog dialog;

    /**
     * Keeps the dialog, which supplies the strings, the context, the place and startActivity.
     */
    public PhoneCallPermissionListener(ProtectionPlaceBottomDialog protectionPlaceBottomDialog) {
        this.dialog = protectionPlaceBottomDialog;
    }

    /**
     * OK and Cancel each hand the token to their own listener, and dismissing the alert any other
     * way cancels the request so it does not stay pending.
     */
    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, final PermissionToken permissionToken) {
        ProtectionPlaceBottomDialog protectionPlaceBottomDialog = this.dialog;
        String string = protectionPlaceBottomDialog.getString(R.string.permissions_phone);
        AlertDialog.Builder builder = new AlertDialog.Builder(protectionPlaceBottomDialog.getContext());
        builder.setTitle(protectionPlaceBottomDialog.getString(R.string.permissions));
        builder.setMessage(string);
        builder.setPositiveButton(protectionPlaceBottomDialog.getString(R.string.ok), new PhotoPickerClickListener(permissionToken, 0));
        builder.setNegativeButton(protectionPlaceBottomDialog.getString(R.string.button_cancel), new DialogClickListener(permissionToken, 0));
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                permissionToken.cancelPermissionRequest();
            }
        });
        builder.show();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // If any permission is denied, nothing happens and no message is shown.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            try {
                this.dialog.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel://" + this.dialog.place.getPhoneNumber())));
            } catch (Exception e) {
                ErrorLogger.logThrowable(e);
            }
        }
    }
}
