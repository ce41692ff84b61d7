/*
 * Sets up the SOS timer screen. TimerService holds the timer state and its remaining seconds,
 * which the observers turn into the displayed state. CreateAlertViewModel supplies the group list
 * and toggles the groups chosen to warn, and TimerViewModel reports loading and start errors. The
 * picker dialog writes the chosen delay into TimerService.remainingSeconds, which the service uses
 * when the timer starts.
 */
package fr.almefen.app.ui.timer.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackDispatcher
import databinding.TimerScreenBinding
import app.listeners.ClickListener
import app.ui.helpers.FragmentLiveDataObserver
import app.ui.helpers.ObserverDispatcher
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.services.data.TimerService
import fr.almefen.app.ui.alert.adapters.GroupCreateAlertAdapter
import fr.almefen.app.ui.alert.viewModels.CreateAlertViewModel
import fr.almefen.app.ui.timer.viewModels.TimerViewModel
import javax.inject.Inject

/**
 * SOS timer: the user picks a delay and the groups to warn, then starts the timer; while it runs the
 * remaining time shows and the button stops it.
 */
@AndroidEntryPoint
class TimerFragment : BaseFragment() {

    @Inject
    lateinit var timerService: TimerService

    lateinit var binding: TimerScreenBinding
    lateinit var groupSendAdapter: GroupCreateAlertAdapter

    val timerViewModel: TimerViewModel by viewModels()
    val createAlertViewModel: CreateAlertViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = TimerScreenBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.appBar.setBackButtonClick { closeScreen() }

        // Tapping a group toggles whether it is chosen to be warned.
        groupSendAdapter = GroupCreateAlertAdapter { id -> createAlertViewModel.toggleGroupItem(id) }
        binding.recyclerView.adapter = groupSendAdapter
        // Tapping the subtitle goes through the shared listener class, back to this fragment.
        binding.subtitleView.setOnClickListener(ClickListener(this, 20))

        timerService.timer.observe(viewLifecycleOwner, ObserverDispatcher(this, 12))
        timerService.remainingSeconds.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 13))
        createAlertViewModel.groupItemsLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 15))
        // Loading state drives the binding directly.
        timerViewModel.loadingData.observe(viewLifecycleOwner) { binding.setLoading(it) }
        // Only ERROR shows a message; other results are handled through the service's timer
        // observers.
        timerViewModel.startTimerResultData.observe(viewLifecycleOwner, EventObserver {
            if (it == TimerViewModel.StartTimerState.ERROR) showError(getString(R.string.global_error_msg))
        })
        // Loaded after the observers are in place, so the first result reaches the adapter.
        createAlertViewModel.loadGroupItems()
        return binding.root
    }

    /** Picks the timer's delay in hours, minutes and seconds. */
    fun showTimerPickerDialog() {
        // Opens on the current delay split into parts: 3725 s gives 1 h, 2 min (62 % 60) and 5 s.
        val seconds = timerService.remainingSeconds.value ?: 0L
        // Ranges are 0 to 23 hours and 0 to 59 for minutes and seconds, so the longest delay is
        // 23:59:59.
        val hours = NumberPicker(requireContext()).apply { maxValue = 23; value = (seconds / 3600).toInt() }
        val minutes = NumberPicker(requireContext()).apply { maxValue = 59; value = (seconds / 60 % 60).toInt() }
        val secs = NumberPicker(requireContext()).apply { maxValue = 59; value = (seconds % 60).toInt() }
        val layout = LinearLayout(requireContext()).apply {
            gravity = Gravity.CENTER
            addView(hours)
            addView(minutes)
            addView(secs)
        }
        AlertDialog.Builder(requireContext())
            .setView(layout)
            .setPositiveButton(R.string.ok) { _, _ ->
                // The service reads its remaining seconds as the delay when the timer starts.
                (timerService.remainingSeconds as MutableLiveData<Long>).value =
                    hours.value * 3600L + minutes.value * 60L + secs.value
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    companion object {
        const val STATE_INDEX = 0
    }
}
