/*
 * Shows one alert's detail screen: it inflates the data binding, hands the navigation argument to
 * AlertDetailViewModel, and wires clicks and LiveData observers through numbered listener classes
 * that call back into this fragment. The Google map arrives asynchronously and is held in
 * googleMap, which showAlertLocation reads. The view model's one-shot events drive navigation to
 * the alert's chat and the archived state after the sender ends the alert; failures show the
 * generic error. All observers use the view's lifecycle, so they stop with the view and are
 * registered again when it is recreated.
 */
package fr.almefen.app.ui.alert.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.alert.handlers.AlertContentObserver
import app.alert.handlers.AlertDetailArgs
import app.alert.handlers.AlertDetailChangeObserver
import app.alert.handlers.AlertDetailDirections
import app.alert.handlers.AlertDetailFragmentBase
import app.alert.handlers.AlertStatusObserver
import app.alert.handlers.MapReadyCallback
import app.databinding.DetailScreenBinding
import app.ui.helpers.FragmentLiveDataObserver
import app.ui.listeners.ActionClickListener
import app.ui.listeners.SwitchTappedListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.services.BranchService
import fr.almefen.app.services.data.UserService
import fr.almefen.app.ui.alert.viewModels.AlertDetailViewModel
import javax.inject.Inject

/**
 * Detail of one alert: where and when, who sent it, the way there (adults only), the emergency
 * numbers of its country, its chat, and for its sender the end of the alert.
 */
class AlertDetailFragment : AlertDetailFragmentBase() {

    @Inject
    lateinit var branchService: BranchService

    @Inject
    lateinit var userService: UserService

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: DetailScreenBinding
    val viewModel: AlertDetailViewModel by viewModels()
    val args: AlertDetailArgs by navArgs()
    /**
     * Null until a map is assigned; showAlertLocation does nothing meanwhile.
     */
    @JvmField
    var googleMap: GoogleMap? = null

    companion object {
        /** The sender's button that ends the alert. */
        @JvmStatic
        fun handleClick(fragment: AlertDetailFragment) {
            // Static so the listener classes can reach the view model through the fragment they
            // hold.
            fragment.viewModel.changeSituation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here; the fragment's container adds the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alert_detail, container, false)
        // Lets binding expressions that read LiveData update and stop with the view rather than
        // the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        // Set before the observers below, so their first values already describe this alert.
        viewModel.setAlert(args.alert)

        binding.appBar.setBackButtonClick { navigateBack() }
        binding.imageView.setOnClickListener(AlertDetailClickListener(this, 0))
        binding.contentLayout.setOnClickListener(AlertDetailClickListener(this, 1))
        binding.headerLayout.setOnClickListener(app.alert.handlers.AlertDetailClickListener(this, 1))
        binding.dateText.setOnClickListener(app.alert.handlers.AlertDetailClickListener(this, 0))
        binding.cardView.setOnClickListener(ActionClickListener(this, 2))
        // The view may be absent from the layout; then no listener is set.
        binding.root.findViewById<View>(R.id.view_235)?.setOnClickListener(SwitchTappedListener(this, 4))
        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(MapReadyCallback(this, 0))

        // Each observer class gets this fragment and a variant number that picks what it updates.
        viewModel.alertDataLive.observe(viewLifecycleOwner, AlertContentObserver(this, 0))
        viewModel.isJoiningChatLive.observe(viewLifecycleOwner, AlertContentObserver(this, 1))
        userService.userView.observe(viewLifecycleOwner, AlertDetailChangeObserver(this, 0))
        viewModel.isChangingSituationLive.observe(viewLifecycleOwner, AlertDetailChangeObserver(this, 1))
        viewModel.isOwnerLive.observe(viewLifecycleOwner, AlertStatusObserver(this, 0))
        viewModel.isLoadingTimezoneLive.observe(viewLifecycleOwner, AlertStatusObserver(this, 1))
        viewModel.isArchivedLive.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 1))
        // Handled once, so returning to this screen does not open the chat again; the chat title
        // is the alert type's name, or "" when there is none.
        viewModel.joinChatEventLive.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is AlertDetailViewModel.JoinChatResult.Success ->
                    navigate(AlertDetailDirections.ActionToMessages(it.chatId, args.alert.alertType?.name ?: ""))
                AlertDetailViewModel.JoinChatResult.Failure -> showError(getString(R.string.global_error_msg))
            }
        })
        viewModel.changeSituationEventLive.observe(viewLifecycleOwner, EventObserver {
            // Success marks the alert archived in the view model; any other state shows the
            // generic error.
            if (it == AlertDetailViewModel.ChangeSituationState.success) viewModel.isArchived.value = true
            else showError(getString(R.string.global_error_msg))
        })
        return binding.root
    }

    /** Centres the map on the alert and marks it. */
    fun showAlertLocation(latitude: Double, longitude: Double) {
        // Nothing is drawn until the map is ready.
        val map = googleMap ?: return
        val position = LatLng(latitude, longitude)
        // Earlier markers are removed, so only this alert's marker stays.
        map.clear()
        map.addMarker(MarkerOptions().position(position))
        // Jumps to the position without animation.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14f))
    }
}
