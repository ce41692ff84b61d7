package permissions

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import fr.almefen.app.ui.mySpace.profile.fragments.ProfileFragment
import java.io.File

/**
 * Camera path of the profile picture: once the camera and storage permissions are granted, the
 * camera writes into a new file whose path and Uri the fragment keeps for its cameraLauncher.
 */
class CameraPermissionListener(private val fragment: ProfileFragment) : MultiplePermissionsListener {
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (!report.areAllPermissionsGranted()) return
        val dir = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File.createTempFile("profile_", ".jpg", dir)
        fragment.photoPath = file.absolutePath
        fragment.photoUri = Uri.fromFile(file)
        fragment.cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, fragment.photoUri))
    }

    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
        token.continuePermissionRequest()
    }
}
