/*
 * Creates a safe place through SafePlaceViewModel, bound into the fragment_new_place layout by
 * data binding. The view model's location is seeded from LocationHelper when the view is created,
 * the map is prepared asynchronously through NewPlaceMapReadyCallback, and the listeners handle
 * the form's switch, image and save button. The one-shot createState event ends the flow: success
 * returns to the previous screen, and anything else shows the generic error.
 */
package fr.almefen.app.ui.safePlace.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.core.LocationHelper
import app.databinding.SafePlaceBinding
import app.listeners.ClickListener
import app.listeners.ViewClickListener
import app.ui.listeners.SwitchTappedListener
import app.ui.safeplace.HiltNewPlaceFragment
import app.ui.safeplace.NewPlaceMapReadyCallback
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.ui.safePlace.viewModels.SafePlaceViewModel
import javax.inject.Inject

/**
 * Adds a safe place at the user's position: its name, phone and comment, temporary or permanent.
 */
class NewPlaceFragment : HiltNewPlaceFragment() {

    @Inject
    lateinit var locationHelper: LocationHelper

    lateinit var binding: SafePlaceBinding
    @JvmField
    var googleMap: GoogleMap? = null
    /**
     * Scoped to this fragment, so the form's values survive view recreation.
     */
    val viewModel: SafePlaceViewModel by viewModels()

    /** The same view model, under the name the save button uses. */
    val placeViewModel: SafePlaceViewModel get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_place, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout reads and writes the view model directly, so form fields stay in step with
        // it.
        binding.setViewModel(viewModel)
        // Copies the helper's current location once; a location that arrives later does not update
        // the form, and the value may be null.
        viewModel.location.value = locationHelper.location.value

        binding.appBar.setBackButtonClick { navigateBack() }
        binding.avatarImage.setOnClickListener(SwitchTappedListener(this, 18))
        binding.placeImage.setOnClickListener(ViewClickListener(this, 12))
        binding.button.setOnClickListener(ClickListener(this, 16))
        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(NewPlaceMapReadyCallback(this))

        viewModel.createState.observe(viewLifecycleOwner, EventObserver {
            if (it == SafePlaceViewModel.CreateSafePlaceState.success) navigateBack()
            else showError(getString(R.string.global_error_msg))
        })
        return binding.root
    }
}
