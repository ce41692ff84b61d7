/*
 * Screen for ending a running SOS choc alert, which is shared through SosChocService. The cancel
 * button clears the alert, shows a message, sends the cancel request in a global coroutine and
 * closes. Hardware back and the app-bar back button treat the alert as sent, clearing it only if
 * one is pending, then close.
 */
package fr.almefen.app.ui.sos.sosChoc.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import app.api.service.ApiService
import jalviza.HiltCancelFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AppBarButtonBinding
import fr.almefen.app.R
import fr.almefen.app.services.data.SosChocService
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SosChocCancelFragment : HiltCancelFragmentBase() {

    @Inject
    lateinit var sosChocService: SosChocService
    @Inject
    lateinit var appService: ApiService

    /**
     * The alert is cleared before the request, so the UI drops it even if the call fails.
     * GlobalScope keeps the request running after closeScreen tears the fragment down.
     */
    fun onCancelClick() {
        showMessage(getString(R.string.sos_choc_cancel_msg), android.R.color.holo_green_light)
        sosChocService.mutableSosChoc.postValue(null)
        GlobalScope.launch {
            appService.callApiNoCatch {
                sosChocService.mutableSosChoc.postValue(null)
                appService.postSosChocCancel()
            }
        }
        closeScreen()
    }

    /**
     * Only a pending alert triggers the clear and the sos_choc_send message; with no alert,
     * nothing is shown.
     */
    private fun onSendConfirmed() {
        if (sosChocService.sosChoc.value != null) {
            sosChocService.mutableSosChoc.postValue(null)
            showMessage(getString(R.string.sos_choc_send),
                android.R.color.holo_green_light)
        }
    }

    private lateinit var binding: AppBarButtonBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = AppBarButtonBinding.inflate(inflater, container, false)
        // The callback is tied to viewLifecycleOwner, so it is removed with the view, and it
        // follows the same path as the app-bar back button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onSendConfirmed()
            closeScreen()
        }
        binding.appBar.setBackButtonClick {
            onSendConfirmed()
            closeScreen()
        }
        binding.actionButton.setOnClickListener { onCancelClick() }
        return binding.root
    }
}
