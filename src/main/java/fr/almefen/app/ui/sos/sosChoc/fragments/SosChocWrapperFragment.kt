/*
 * Manual SOS flow on a ViewPager2 whose pages come from the live screens list. Page 0 counts down
 * and calls showNext, which sends the SOS through AlertsService in lifecycleScope; only on success
 * is the recording page added and shown. When the recording page finishes, or the button validates
 * it, showNext stops the ticker and the recorder, uploads the audio for the alert's id in the
 * background, and closes the screen. alert carries the sent SOS from the first call of showNext to
 * the second.
 */
package fr.almefen.app.ui.sos.sosChoc.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.api.service.ApiService
import app.databinding.FragmentSosChocWrapperBinding
import app.databinding.IndicatorPagerBinding
import app.listeners.ClickListener
import app.ui.listeners.ActionClickListener
import dagger.hilt.android.AndroidEntryPoint
import fr.almefen.app.R
import fr.almefen.app.api.dto.AlertDTO
import fr.almefen.app.services.data.AlertsService
import jalviza.HiltWrapperFragmentBase
import jalviza.SosChocScreenFragment
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Manual SOS: page 0 counts down 5 s and then sends the SOS; page 1 records 15 s of audio, which is
 * uploaded with the alert before the screen closes.
 */
@AndroidEntryPoint
class SosChocWrapperFragment : HiltWrapperFragmentBase() {

    @Inject
    lateinit var alertsService: AlertsService

    @Inject
    lateinit var appService: ApiService

    lateinit var binding: FragmentSosChocWrapperBinding

    /** The recording page is added only once the SOS is sent, so it cannot start recording earlier. */
    private val screens = mutableListOf<SosChocScreenFragment>()
    /**
     * Set when the SOS is sent; the audio upload needs its id.
     */
    private var alert: AlertDTO? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentSosChocWrapperBinding.inflate(inflater, container, false)
        // Cleared because the view can be created again for the same fragment, which would
        // otherwise duplicate pages.
        screens.clear()
        screens.add(SosChocScreenFragment(SosChocScreenType.sendSos) { showNext() })
        // Swiping is disabled, so pages change only through showNext.
        binding.pager.isUserInputEnabled = false
        // The adapter reads screens on every call, so adding to the list and notifying the
        // insertion is enough to add a page.
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = screens.size
            override fun createFragment(position: Int): Fragment = screens[position]
        }
        binding.title.text = getString(R.string.sos)
        binding.appBar.binding.leadingIcon.setOnClickListener(ActionClickListener(this, 17))
        binding.button.text = getString(R.string.cancel)
        binding.button.setOnClickListener(ClickListener(this, 19))
        return binding.root
    }

    /** Leaving the countdown page sends nothing. */
    fun showPrevious() {
        closeScreen()
    }

    /** Ends the current page: the countdown sends the SOS and opens the recording; the recording is sent and the screen closes. */
    fun showNext() {
        if (binding.pager.currentItem == 0) {
            lifecycleScope.launch {
                // Any exception from sendSos is treated like a null result.
                alert = try {
                    alertsService.sendSos()
                } catch (e: Exception) {
                    null
                }
                // Without a sent alert, nothing is recorded: the error is shown and the screen
                // closes.
                if (alert == null) {
                    showError(getString(R.string.global_error_msg))
                    closeScreen()
                    return@launch
                }
                // The recording page is created only here, after the SOS is confirmed.
                screens.add(SosChocScreenFragment(SosChocScreenType.sendAudio) { showNext() })
                // Notified before currentItem changes, so position 1 exists when the pager moves
                // to it.
                binding.pager.adapter?.notifyItemInserted(1)
                binding.pager.currentItem = 1
                binding.button.text = getString(R.string.validate_button)
            }
            return
        }
        // Reached only from page 1, which exists only after a successful SOS.
        val screen = screens[1]
        // Stops the ticker first so it cannot call showNext a second time after a manual
        // validation.
        screen.countdownHandler?.removeCallbacksAndMessages(null)
        if (screen.recording) {
            try {
                screen.mediaRecorder?.stop()
            } catch (e: RuntimeException) {
                // Nothing was recorded yet; the SOS is still completed.
            }
            // The recorder is released whether or not stop succeeded, and the flag is cleared so
            // it is not stopped twice.
            screen.mediaRecorder?.release()
            screen.recording = false
        }
        val alertId = alert?.id
        val file = screen.recordingPath?.let { File(it) }
        // Uploads only when the alert has an id and a recording file exists on disk.
        if (alertId != null && file != null && file.exists()) {
            // GlobalScope keeps the upload running after the screen closes.
            GlobalScope.launch {
                appService.callApiNoCatch {
                    appService.postAlertUploadSosAudio(alertId, MultipartBody.Part.createFormData(
                        "sosAudio", file.name, file.asRequestBody("audio/mpeg".toMediaTypeOrNull())))
                }
            }
        }
        // The success message and the closing happen even when no audio was uploaded.
        showSuccess(getString(R.string.sos_choc_send))
        closeScreen()
    }

    companion object {
        const val classInit = 0
    }
}
