/*
 * Builds the new-alert form: it fills the type spinner from the alert types of the chosen
 * category, lists the user's groups through GroupCreateAlertAdapter, and wires the buttons, the
 * switch and the map to numbered handler classes that read this fragment's fields.
 * CreateAlertViewModel loads the group items and reports the creation result as a one-shot event;
 * success shows a confirmation dialog whose callback leaves the screen. locationHelperService must
 * be set before those handlers run, so onCreateView assigns it first.
 */
package fr.almefen.app.ui.alert.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.alert.handlers.AlertDialogFragment
import app.alert.handlers.CreateAlertCheckedListener
import app.alert.handlers.CreateAlertFragmentArgs
import app.alert.handlers.CreateAlertFragmentBase
import app.alert.handlers.MapReadyListener
import app.callbacks.CallbackDispatcher
import app.core.LocationHelper
import app.databinding.FormScreenBinding
import app.listeners.ClickListener
import app.listeners.ViewClickListener
import app.ui.helpers.FragmentLiveDataObserver
import app.ui.listeners.SwitchTappedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.services.data.AlertsService
import fr.almefen.app.ui.alert.adapters.GroupCreateAlertAdapter
import fr.almefen.app.ui.alert.viewModels.CreateAlertViewModel
import javax.inject.Inject

/**
 * Form of a new alert of the category picked on home: its type, a description, victim or witness,
 * injured or not, and who receives it (everybody near, and/or chosen groups).
 */
class CreateAlertFragment : CreateAlertFragmentBase() {

    companion object {
        const val defaultIndex = 0
        const val CLASS_INIT = 0
    }

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var alertsService: AlertsService

    /** The injected location helper under the name the map and submit handlers read. */
    @JvmField
    var locationHelperService: LocationHelper? = null

    lateinit var binding: FormScreenBinding
    lateinit var groupCreateAlertAdapter: GroupCreateAlertAdapter
    @JvmField
    var googleMap: GoogleMap? = null
    val viewModel: CreateAlertViewModel by viewModels()
    val args: CreateAlertFragmentArgs by navArgs()

    /** The alert types are held by the alerts service. */
    fun getAlertTypesViewModel(): AlertsService = alertsService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned before any handler is created below, so none of them sees null.
        locationHelperService = locationHelper
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_alert, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.appBar.setBackButtonClick { navigateBack() }
        binding.appBar.setTitle(args.alertType?.name ?: "")
        // The types offered are those of the category chosen on home.
        val typeNames = alertsService.alertTypes.value.orEmpty()
            .filter { it.category == args.alertType?.category }
            .mapNotNull { it.name }
        binding.spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, typeNames)
        // indexOf gives -1 when the argument's name is absent or null; coerceAtLeast turns that
        // into 0, the first type.
        binding.spinner.setSelection(typeNames.indexOf(args.alertType?.name).coerceAtLeast(0))
        binding.toggleSwitch.setOnCheckedChangeListener(CreateAlertCheckedListener(this))

        // Each tap on a group row hands that item to the view model's toggle.
        groupCreateAlertAdapter = GroupCreateAlertAdapter { viewModel.toggleGroupItem(it) }
        binding.listView.adapter = groupCreateAlertAdapter

        // The handler classes take this fragment and a variant number that picks their action.
        binding.nextButton.setOnClickListener(ClickListener(this, 2))
        binding.saveButton.setOnClickListener(ViewClickListener(this, 2))
        binding.backButton.setOnClickListener(SwitchTappedListener(this, 6))
        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(MapReadyListener(this, 0))

        viewModel.groupItemsLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 2))
        viewModel.isLoadingLiveData.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 2))
        // The result is handled once, so returning to the form does not show the dialog again.
        viewModel.alertCreationStateLiveData.observe(viewLifecycleOwner, EventObserver {
            if (it == CreateAlertViewModel.AlertCreationState.success) {
                // The screen closes only when the dialog calls back, not when it is shown.
                AlertDialogFragment { navigateBack() }.show(childFragmentManager, "alertSent")
            } else {
                showError(getString(R.string.global_error_msg))
            }
        })
        // Requested after the observers are in place.
        viewModel.loadGroupItems()
        // Asked on every view creation, not once per fragment.
        locationHelper.requestLocationPermissions(requireActivity())
        return binding.root
    }
}
