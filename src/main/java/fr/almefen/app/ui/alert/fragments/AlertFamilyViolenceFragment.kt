/*
 * Records an audio alert screen: it shows a highlighted description and a running mm:ss timer,
 * checks audio and storage permissions through RecordingPermissionListener, and ends the recording
 * on demand. The recorder, isRecording and outputFilePath fields are read here but assigned by
 * code outside this class, so stopRecording only stops something once that code has started it.
 * stopRecording stops and releases the recorder, copies the file into the shared audio collection
 * through saveRecording, optionally shows a success message, then navigates back.
 */
package fr.almefen.app.ui.alert.fragments

import android.Manifest
import android.content.ContentValues
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import app.alert.handlers.AlertFamilyViolenceFragmentBase
import app.alert.handlers.RecordingPermissionListener
import com.karumi.dexter.Dexter
import app.databinding.ButtonTitleAppBarBinding
import fr.almefen.app.R
import fr.almefen.app.extensions.launchTimer
import app.ui.listeners.SwitchTappedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.io.File
import java.io.FileInputStream

class AlertFamilyViolenceFragment : AlertFamilyViolenceFragmentBase() {

    lateinit var binding: ButtonTitleAppBarBinding
    /**
     * Guards stopRecording, so the recorder is stopped, released and saved at most once while the
     * flag stays false.
     */
    @JvmField var isRecording: Boolean = false

    var timerJob: Job? = null
    /**
     * Counts timer ticks since the view was created.
     */
    var elapsedSeconds: Int = 0
    @JvmField var recorder: MediaRecorder? = null
    /**
     * When null, saveRecording returns without inserting anything into the media store.
     */
    @JvmField var outputFilePath: String? = null
    /**
     * Used as the display name of the media store entry.
     */
    @JvmField var fileName: String = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            ButtonTitleAppBarBinding.inflate(inflater, container, false)

        // Both back paths pass false, so leaving this way never shows the success message, but the
        // recording is still saved and the screen still navigates back.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { stopRecording(false) }
        binding.appBar.setBackButtonClick { stopRecording(false) }
        binding.button.setOnClickListener(SwitchTappedListener(this, 5))

        // Plain parts alternate with bold, highlighted parts
        val highlightColor = ContextCompat.getColor(requireContext(), R.color.highlight)
        val description = SpannableStringBuilder()
            .append(getString(R.string.sos_family_attr_1))
            .bold { color(highlightColor) { append(getString(R.string.sos_family_attr_2)) } }
            .append(getString(R.string.sos_family_attr_3))
            .bold { color(highlightColor) { append(getString(R.string.sos_family_attr_4)) } }
            .append(getString(R.string.sos_family_attr_5))
            .bold { color(highlightColor) { append(getString(R.string.sos_family_attr_6)) } }
            .append(getString(R.string.sos_family_attr_7))
        binding.titleText.text = description

        // Shows the elapsed time as mm:ss on every tick
        timerJob = CoroutineScope(Dispatchers.Main).launchTimer {
            // For example, 125 ticks format as 02:05 (125 / 60 = 2, 125 % 60 = 5).
            elapsedSeconds++
            binding.captionText.text = "%02d:%02d".format(elapsedSeconds / 60, elapsedSeconds % 60)
        }

        return binding.root
    }

    // Once the view exists: with the permissions already held, the listener runs at once and shows its message on it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Dexter.withContext(context)
            .withPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(RecordingPermissionListener(this))
            .check()
    }

    override fun onDestroyView() {
        // Cancelling here stops the timer from writing to the binding of a destroyed view.
        timerJob?.cancel()
        super.onDestroyView()
    }

    fun saveRecording() {
        val sourceFilePath = outputFilePath ?: return

        val contentResolver = requireContext().contentResolver
        // Below Android Q the legacy external audio URI is used; from Q on, the primary external
        // volume is used, and the entry is placed under the Music directory by RELATIVE_PATH.
        val collection = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }

            else -> {
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            }
        }

        val values = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, fileName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC)
            }
        }

        // If the insert yields no URI, nothing is copied.
        val destinationUri: Uri = contentResolver.insert(collection, values) ?: return

        // The whole source file is read into memory, then written to the new entry in one call.
        contentResolver.openOutputStream(destinationUri).also { stream ->
            val inputStream = FileInputStream(File(sourceFilePath))
            val bytes = inputStream.readBytes()
            stream?.write(bytes)
            stream?.close()
        }

    }

    fun stopRecording(showToast: Boolean) {
        if (isRecording) {
            recorder?.apply {
                try {
                    stop()
                } catch (e: RuntimeException) {
                    // Nothing was recorded yet; the recorder is still released below.
                }
                release()
            }
            // Cleared before saving, so a failure in saveRecording still leaves the recorder
            // marked as finished.
            isRecording = false
            var saved = true
            // Any exception while saving is caught, so a failed save only suppresses the success
            // message.
            try {
                saveRecording()
            } catch (e: Exception) {
                saved = false
            }
            if (showToast && saved)  {

                val stopMessage = getString(R.string.sos_family_success)
                showMessage(stopMessage)
            }
        }
        // Runs whether or not a recording was active.
        navigateBack()
    }
}
