/*
 * Dexter listener for the profile photo. onPermissionsChecked opens the source chooser only when
 * every permission asked for is granted. onPermissionRationaleShouldBeShown shows a dialog whose
 * buttons hand the token on.
 */
package permissions

import androidx.appcompat.app.AlertDialog
import app.ui.base.PhotoPickerClickListener
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import fr.almefen.app.R
import fr.almefen.app.ui.mySpace.profile.fragments.ProfileFragment

/**
 * Avatar change of the profile: once the camera and storage permissions are granted, asks for the
 * source (gallery or camera), which PhotoPickerClickListener case 3 opens.
 */
class CameraPermissionListener(private val fragment: ProfileFragment) : MultiplePermissionsListener {
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // A single refusal ends here, with no dialog and no message.
        if (!report.areAllPermissionsGranted()) return
        // The order of the items gives the index the listener receives: 0 for the gallery, 1 for
        // the camera.
        AlertDialog.Builder(fragment.requireContext())
            .setItems(
                arrayOf(fragment.getString(R.string.profile_photo_gallery), fragment.getString(R.string.profile_photo_camera)),
                PhotoPickerClickListener(fragment, 3)
            )
            .show()
    }

    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
        // If the dialog is dismissed without a button, the token's request is cancelled, so
        // Dexter's pending request is still answered.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(R.string.call_reject)
            .setNegativeButton(android.R.string.cancel, PhotoPickerClickListener(token, 1))
            .setPositiveButton(android.R.string.ok, PhotoPickerClickListener(token, 0))
            .setOnCancelListener { token.cancelPermissionRequest() }
            .show()
    }
}
