/*
 * Shows another user's profile: it inflates the profile layout, wires its clicks and the map
 * callback, and then asks the view model for the user whose id comes from the navigation
 * arguments. After that, the view model's LiveData drives the screen: the profile, the loading
 * flag, the loaded or failed state and the result of creating a chat. `showLocation` places the
 * marker, but only once `googleMap` is set. Calling it earlier does nothing, so the map callback
 * has to arrive first.
 */
package fr.almefen.app.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.alert.handlers.MapReadyListener
import app.callbacks.CallbackDispatcher
import app.databinding.ProfileBaseBinding
import app.databinding.ProfileDetailBinding
import app.listeners.ClickListener
import app.ui.helpers.FragmentLiveDataObserver
import app.ui.home.ProfileDirections
import app.ui.home.ProfileUserFragmentArgs
import app.ui.home.ProfileUserFragmentBase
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
import fr.almefen.app.ui.home.viewModels.ProfileUserViewModel
import fr.almefen.app.ui.home.viewModels.ProfileUserViewModel.CreateChatResult
import fr.almefen.app.ui.home.viewModels.ProfileUserViewModel.ProfileState
import javax.inject.Inject

/**
 * Another user's profile: avatar, nickname and, when the user shares a position, a map with it,
 * its coordinates, the GPS sheet and a share link. "Contact" opens (or creates) the chat with them.
 */
class ProfileUserFragment : ProfileUserFragmentBase() {

    /**
     * Injected by the DI container, so it is only ready after injection has run on this fragment.
     */
    @Inject
    lateinit var branchService: BranchService

    /**
     * Set in `onCreateView` before anything reads it; reading it before the view exists throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: ProfileBaseBinding

    /**
     * Stays null until the map is ready; while it is null, `showLocation` is a no-op.
     */
    @JvmField
    var googleMap: GoogleMap? = null

    /**
     * Scoped to this fragment, so it survives configuration changes and keeps the loaded profile
     * across view recreation.
     */
    val viewModel: ProfileUserViewModel by viewModels()

    /**
     * Lazy holder for the navigation arguments; `args.value` reads the bundle on first access and
     * throws if the arguments are missing.
     */
    @JvmField
    val args = navArgs<ProfileUserFragmentArgs>()

    companion object {
        const val defaultIndex = 0
        const val classInit = 0
        const val CLASS_INIT = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The local keeps the concrete `ProfileDetailBinding` type, so `optionalLayout` can be
        // reached below while the field holds the base type.
        val detailBinding: ProfileDetailBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_user, container, false)
        binding = detailBinding
        binding.appBar.setBackButtonClick { navigateBack() }
        binding.titleView.setOnClickListener(ClickListener(this, 6))
        detailBinding.optionalLayout.setOnClickListener(ActionClickListener(this, 7))
        binding.rootLayout.setOnClickListener(SwitchTappedListener(this, 9))
        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(MapReadyListener(this, 1))

        viewModel.profileUser.observe(viewLifecycleOwner, CallbackDispatcher(this, 6))
        viewModel.isLoading.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 5))
        // The content is visible only in the Loaded state, so Loading and Failed both hide it.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.setVisible(state == ProfileState.Loaded)
            if (state == ProfileState.Failed) showError(getString(R.string.global_error_msg))
        }
        // Any result other than `Created` shows the generic error, including results that carry no
        // id or name.
        viewModel.createChat.observe(viewLifecycleOwner, EventObserver { result ->
            if (result is CreateChatResult.Created) {
                // The new chat's id and name become the arguments of the messages screen.
                navigate(ProfileDirections.ProfileToMessagesAction(result.id, result.name))
            } else {
                showError(getString(R.string.global_error_msg))
            }
        })
        // Runs on every view creation, for example when returning from the messages screen, so the
        // profile is fetched again each time.
        viewModel.fetchProfileUser(args.value.userId)
        return binding.root
    }

    /** Puts the user's marker on the map and centres the map on it. */
    fun showLocation(lat: Double, lng: Double) {
        val map = googleMap ?: return
        val position = LatLng(lat, lng)
        // Clearing first keeps at most one marker on the map when the location is shown again.
        map.clear()
        map.addMarker(MarkerOptions().position(position))
        // Zoom level 15 on Google Maps frames a few streets around the marker.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
    }
}
