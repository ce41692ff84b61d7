/*
 * Starts an audio recording for AlertFamilyViolenceFragment once Dexter reports that every
 * requested permission is granted. It creates a MediaRecorder, names the output file after the
 * current time, and picks a storage directory that depends on the Android version. It stores the
 * recorder, file name, path and recording flag on the fragment, then starts recording and sends
 * the app's task to the background. When a rationale is needed it shows a recording-specific
 * explanation through the fragment, passing the token so the request can continue or be cancelled.
 */
package app.alert.handlers;

import android.media.MediaRecorder;
import android.os.Build;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import dates.DateUtils2;

import fr.almefen.app.R;
import fr.almefen.app.ui.alert.fragments.AlertFamilyViolenceFragment;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import kotlin.collections.EmptyList;

public final class RecordingPermissionListener implements MultiplePermissionsListener {
    public final AlertFamilyViolenceFragment fragment;

    public RecordingPermissionListener(AlertFamilyViolenceFragment alertFamilyViolenceFragment) {
        this.fragment = alertFamilyViolenceFragment;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        AlertFamilyViolenceFragment alertFamilyViolenceFragment = this.fragment;
        String string = alertFamilyViolenceFragment.getString(R.string.permissions_recording);
        alertFamilyViolenceFragment.showPermissionRationale(permissionToken, string);
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        String directory;
        List parts;
        // If any permission is denied, nothing happens and no message is shown.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            AlertFamilyViolenceFragment alertFamilyViolenceFragment = this.fragment;
            try {
                alertFamilyViolenceFragment.recorder = new MediaRecorder();
                // The name uses the pattern yyyy-MM-dd_HH:mm:ss, so recordings started in
                // different seconds get distinct names.
                alertFamilyViolenceFragment.fileName = "alertapp_recording_" + DateUtils2.format(new Date(), "yyyy-MM-dd_HH:mm:ss") + ".mp3";
                // On API 29 and higher, the file goes directly into the app-specific external
                // files directory.
                if (Build.VERSION.SDK_INT >= 29) {
                    StringBuilder pathBuilder = new StringBuilder();
                    File externalFilesDir = alertFamilyViolenceFragment.requireContext().getExternalFilesDir(null);
                    directory = externalFilesDir == null ? null : externalFilesDir.getAbsolutePath();
                    pathBuilder.append((Object) directory);
                    pathBuilder.append('/');
                    pathBuilder.append((Object) alertFamilyViolenceFragment.fileName);
                    alertFamilyViolenceFragment.outputFilePath = pathBuilder.toString();
                } else {
                    File filesDir = alertFamilyViolenceFragment.requireContext().getExternalFilesDir(null);
                    String absolutePath = filesDir == null ? null : filesDir.getAbsolutePath();
                    // A null directory leaves an empty list, which sends control to the fallback
                    // branch below.
                    if (absolutePath == null) {
                        parts = EmptyList.INSTANCE;
                    } else {
                        // Keep the storage root that precedes the app-specific "/Android/" folder
                        parts = kotlin.text.StringsKt.split(absolutePath, new String[]{"/Android/"}, false, 0);
                    }
                    // E.g. "/storage/emulated/0/Android/data/<pkg>/files" splits to
                    // "/storage/emulated/0", putting the file at that root; a path without
                    // "/Android/" splits to itself, so the file lands in the files directory.
                    if (!parts.isEmpty()) {
                        alertFamilyViolenceFragment.outputFilePath = (String) parts.get(0) + "/" + ((Object) alertFamilyViolenceFragment.fileName);
                    } else {
                        // The fallback reads the directory again and builds the same path as the
                        // API 29 branch.
                        StringBuilder fallbackBuilder = new StringBuilder();
                        File fallbackDir = alertFamilyViolenceFragment.requireContext().getExternalFilesDir(null);
                        directory = fallbackDir == null ? null : fallbackDir.getAbsolutePath();
                        fallbackBuilder.append((Object) directory);
                        fallbackBuilder.append('/');
                        fallbackBuilder.append((Object) alertFamilyViolenceFragment.fileName);
                        alertFamilyViolenceFragment.outputFilePath = fallbackBuilder.toString();
                    }
                }
                // MediaRecorder needs this order: source, output format, encoder, output file,
                // prepare, start; calls out of order throw IllegalStateException.
                MediaRecorder mediaRecorder = alertFamilyViolenceFragment.recorder;
                if (mediaRecorder != null) {
                    mediaRecorder.setAudioSource(1);
                }
                MediaRecorder mediaRecorder2 = alertFamilyViolenceFragment.recorder;
                if (mediaRecorder2 != null) {
                    mediaRecorder2.setOutputFormat(2);
                }
                MediaRecorder mediaRecorder3 = alertFamilyViolenceFragment.recorder;
                if (mediaRecorder3 != null) {
                    mediaRecorder3.setAudioEncoder(3);
                }
                MediaRecorder mediaRecorder4 = alertFamilyViolenceFragment.recorder;
                if (mediaRecorder4 != null) {
                    mediaRecorder4.setOutputFile(alertFamilyViolenceFragment.outputFilePath);
                }
                MediaRecorder mediaRecorder5 = alertFamilyViolenceFragment.recorder;
                if (mediaRecorder5 != null) {
                    mediaRecorder5.prepare();
                }
                MediaRecorder mediaRecorder6 = alertFamilyViolenceFragment.recorder;
                if (mediaRecorder6 != null) {
                    mediaRecorder6.start();
                }
                // The flag is set only after start returns, so a failure above leaves it
                // unchanged.
                alertFamilyViolenceFragment.isRecording = true;
                String string = alertFamilyViolenceFragment.getString(R.string.sos_family_audio_started);
                alertFamilyViolenceFragment.showMessage(string, 17170453);
                // Passing true moves the whole task back even when this activity is not the task
                // root, so the app leaves the screen while recording.
                alertFamilyViolenceFragment.requireActivity().moveTaskToBack(true);
            } catch (IllegalStateException | IOException recordingError) {
                // State and I/O failures only print a stack trace; the user sees no message.
                recordingError.printStackTrace();
            } catch (Exception error) {
                // Any other exception is printed to standard output, also without telling the
                // user.
                System.out.println(error);
            }
        }
    }
}
