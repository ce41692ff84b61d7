/*
 * Connects a Dexter multi-permission check to SosChocScreenFragment. When Dexter asks for a
 * rationale, it hands the token and a localized title to the fragment. When the check finishes
 * with every permission granted, it builds a MediaRecorder, chooses an output path from the app's
 * external files directory, configures the recorder and starts it. The recorder, file name, path
 * and recording flag are all written into public fields of the fragment. The fragment later reads
 * them to stop and release the recorder on detach and to copy the file into the media store.
 */
package jalviza;

import android.media.MediaRecorder;
import android.os.Build;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import dates.DateUtils2;
import fr.almefen.app.R;

public final class AudioPermissionListener implements MultiplePermissionsListener {
    /**
     * Target fragment whose public fields receive all recording state; the listener keeps no state
     * of its own.
     */
    public final SosChocScreenFragment fragment;

    public AudioPermissionListener(SosChocScreenFragment sosChocScreenFragment) {
        super();
        this.fragment = sosChocScreenFragment;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Fails fast if Dexter hands over no token; the list of requests is neither checked nor
        // used.
        Intrinsics.checkNotNullParameter(permissionToken, "token");
        SosChocScreenFragment sosChocScreenFragment = this.fragment;
        String title = sosChocScreenFragment.getString(R.string.permissions_recording);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.permissions_recording)");
        // The fragment presents the rationale and uses the token to continue or cancel the
        // permission request.
        sosChocScreenFragment.showPermissionRationale(permissionToken, title);
    }

    // Starts recording audio once every requested permission is granted.
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        Intrinsics.checkNotNullParameter(report, "report");
        // If any permission was denied, nothing happens here: no recorder is created and the
        // fragment's fields stay as they were.
        if (report.areAllPermissionsGranted()) {
            SosChocScreenFragment fragment = this.fragment;
            Objects.requireNonNull(fragment);
            try {
                // Stored on the fragment rather than locally so onDetach can later stop and
                // release it.
                fragment.mediaRecorder = new MediaRecorder();
                // The name is "sampleapp_recording_" plus the current time in the pattern
                // yyyy-MM-dd_HH:mm:ss plus ".mp3"; resolution is one second, so two starts within
                // the same second yield the same name.
                fragment.recordingName = "sampleapp_recording_"
                        + DateUtils2.format(new Date(), "yyyy-MM-dd_HH:mm:ss") + ".mp3";
                String recordingPath;
                // On API 29 and above the file goes straight into the app-specific external files
                // directory.
                if (Build.VERSION.SDK_INT >= 29) {
                    StringBuilder builder = new StringBuilder();
                    File externalFilesDir = fragment.requireContext().getExternalFilesDir(null);
                    builder.append(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null);
                    recordingPath = builder.append('/').append(fragment.recordingName).toString();
                } else {
                    File externalFilesDir = fragment.requireContext().getExternalFilesDir(null);
                    String absolutePath;
                    List parts;
                    if (externalFilesDir != null && (absolutePath = externalFilesDir.getAbsolutePath()) != null) {
                        // Keeps only the text before "/Android/"; for
                        // "/storage/emulated/0/Android/data/pkg/files" parts[0] is
                        // "/storage/emulated/0", so the path becomes "/storage/emulated/0/<name>".
                        parts = StringsKt.split(absolutePath, new String[]{"/Android/"}, false, 0);
                    } else {
                        // With no external files directory the list is empty, which forces the
                        // fallback branch below.
                        parts = EmptyList.INSTANCE;
                    }
                    // Keeps the storage root in front of "/Android/" when present.
                    if (!parts.isEmpty()) {
                        // Kotlin split returns the whole string as its single element when
                        // "/Android/" is absent, so a non-null directory always takes this branch
                        // and the file lands directly in that directory.
                        recordingPath = (String) parts.get(0) + "/" + fragment.recordingName;
                    } else {
                        // Reached only when the external files directory was null above; the
                        // directory is queried again here.
                        StringBuilder builder = new StringBuilder();
                        File filesDir = fragment.requireContext().getExternalFilesDir(null);
                        builder.append(filesDir != null ? filesDir.getAbsolutePath() : null);
                        recordingPath = builder.append('/').append(fragment.recordingName).toString();
                    }
                }
                // Saved before the recorder is configured, so the path is set even if prepare or
                // start fails later.
                fragment.recordingPath = recordingPath;

                MediaRecorder mediaRecorder2 = fragment.mediaRecorder;
                if (mediaRecorder2 != null) {
                    // MediaRecorder needs this order: audio source, then output format, then
                    // encoder and output file, then prepare, then start; a call out of order
                    // throws IllegalStateException, which the catch below absorbs.
                    mediaRecorder2.setAudioSource(1);
                }

                MediaRecorder mediaRecorder1 = fragment.mediaRecorder;
                if (mediaRecorder1 != null) {
                    mediaRecorder1.setOutputFormat(2);
                }

                MediaRecorder mediaRecorder = fragment.mediaRecorder;
                if (mediaRecorder != null) {
                    mediaRecorder.setAudioEncoder(3);
                }

                mediaRecorder = fragment.mediaRecorder;
                if (mediaRecorder != null) {
                    mediaRecorder.setOutputFile(fragment.recordingPath);
                }

                mediaRecorder = fragment.mediaRecorder;
                if (mediaRecorder != null) {
                    // prepare can throw IOException, for example when the output file cannot be
                    // opened.
                    mediaRecorder.prepare();
                }

                mediaRecorder = fragment.mediaRecorder;
                if (mediaRecorder != null) {
                    mediaRecorder.start();
                }

                // Set only after start returned, so onDetach stops the recorder only when
                // recording really began.
                fragment.recording = true;
            } catch (IllegalStateException | IOException e) {
                // The failure is only printed; recording is not set to true, so onDetach will not
                // call stop on this recorder.
                e.printStackTrace();
            }
        }
    }
}
