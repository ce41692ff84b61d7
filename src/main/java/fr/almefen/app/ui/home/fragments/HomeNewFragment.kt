/*
 * Drives the home screen: a MapView with two cluster managers, a bottom sheet with options and a
 * group list, and many click and LiveData bindings that go through numbered listener and observer
 * classes calling back into this fragment's public fields and methods. The map arrives
 * asynchronously; googleMap and the cluster managers stay null until then and are nulled again in
 * onDestroyView, so every map method returns early without one. The MapView's lifecycle is
 * forwarded from the fragment's own. On view creation a pending link or notification event is
 * opened once and then cleared.
 */
package fr.almefen.app.ui.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.alert.handlers.MapReadyCallback
import app.api.service.ApiService
import app.core.ConversationSeen
import app.core.LocationHelper
import app.core.PreferencesService
import app.databinding.ProfileBaseBinding2
import app.dispatch.DispatchListener
import app.map.cluster.AvatarClusterRenderer
import app.map.cluster.MarkerClusterItem
import app.ui.home.DataPickerRow
import app.ui.home.HomeBottomSheetCallback
import app.ui.home.HomeDataObserver
import app.ui.home.HomeFragmentDirections
import app.ui.home.HomeFragmentObserver
import app.ui.home.HomeNewFragmentAltClickListener
import app.ui.home.HomeNewFragmentBase
import app.ui.home.HomeObserver
import app.ui.home.HomeScrollListener
import app.ui.home.HomeStateObserver
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver
import fr.almefen.app.R
import fr.almefen.app.customviews.ScrollViewWithMaxHeight
import fr.almefen.app.services.BranchService
import fr.almefen.app.services.InAppPurchaseService
import fr.almefen.app.services.data.AlertsService
import fr.almefen.app.services.data.ChatsService
import fr.almefen.app.services.data.GroupsService
import fr.almefen.app.services.data.SosChocService
import fr.almefen.app.services.data.TimerService
import fr.almefen.app.services.data.UserService
import fr.almefen.app.ui.conversations.adapters.title
import fr.almefen.app.ui.home.adapters.GroupAllowAdapter
import fr.almefen.app.ui.home.viewModels.HomeViewModel
import fr.almefen.app.ui.safePlace.fragments.ProtectionPlaceBottomDialog
import javax.inject.Inject
import livedata.ImageLoader
import markers.PlaceItem

/**
 * The home map: alerts or safe places around the user and the group members who share their
 * position, clustered on a Google map, with the alert buttons, the filters (date, perimeter, map
 * type) and the badges. Clicks and observers are the first-commit listener classes, whose variant
 * picks the branch. The binding (fragment_home_new) names its views by the base's names; the
 * listeners' names map onto them in the layout's id order (nsvBottomSheet = scrollView, vOverlay =
 * divider, llAlerts = row5, cvCurrentAlert = card3, ivBottomArrow = icon2, ivFullScreen = icon3,
 * ivMapType = icon4, tvMapAlert = noteText, tvMapSafePlace = footerText, clAddSafePlace =
 * headerLayout, clDiscoverPremium = contentLayout, clGroupGeoloc = footerLayout).
 */
@AndroidEntryPoint
class HomeNewFragment : HomeNewFragmentBase() {
    companion object {
        const val N = 0
        const val REQUEST_CODE = 0
        const val DEFAULT_INDEX = 0
    }

    @Inject lateinit var appService: ApiService
    @Inject lateinit var branchService: BranchService
    @Inject lateinit var locationHelper: LocationHelper
    @Inject lateinit var ps: PreferencesService
    @Inject lateinit var groupsService: GroupsService
    @Inject lateinit var userService: UserService
    @Inject lateinit var alertsService: AlertsService
    @Inject lateinit var sosChocService: SosChocService
    @Inject lateinit var timerService: TimerService
    @Inject lateinit var chatsService: ChatsService
    @Inject lateinit var inAppPurchaseService: InAppPurchaseService

    val viewModel: HomeViewModel by viewModels()
    /**
     * These getters give the same view model and services under the names the listener and
     * observer classes read.
     */
    val homeViewModel: HomeViewModel get() = viewModel
    val alertViewModel: AlertsService get() = alertsService
    val alertTypesViewModel: AlertsService get() = alertsService
    val locationViewModel: LocationHelper get() = locationHelper
    val userViewModel: UserService get() = userService
    val notificationPreferences: PreferencesService get() = ps
    /**
     * A new PremiumStatus is built on every read, as it is for userSession.
     */
    val premiumViewModel: PremiumStatus get() = PremiumStatus(groupsService)
    val userSession: PremiumStatus get() = premiumViewModel

    lateinit var binding: ProfileBaseBinding2
    /**
     * Set in onCreateView from the scroll view; updateBottomSheetState and handleScroll read it.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<ScrollViewWithMaxHeight>
    lateinit var groupAllowAdapter: GroupAllowAdapter
    lateinit var autocompleteLauncher: ActivityResultLauncher<Intent>
    /**
     * Null until the map callback and again after onDestroyView; map methods return early while it
     * is null.
     */
    @JvmField var googleMap: GoogleMap? = null
    @JvmField var markerManager: MarkerManager? = null
    // Primary: alerts or safe places; secondary: the group members
    @JvmField var primaryClusterManager: ClusterManager<MarkerClusterItem>? = null
    @JvmField var secondaryClusterManager: ClusterManager<MarkerClusterItem>? = null
    /**
     * Kept so onDestroyView can remove the same listener from the view tree.
     */
    private var scrollListener: HomeScrollListener? = null

    /** Premium means belonging to a group (groups are what the purchases pay for). */
    class PremiumStatus(private val groupsService: GroupsService) {
        /**
         * Reads the groups service on every call; no result is cached.
         */
        fun isPremium(): Boolean = groupsService.hasGroups()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the result API accepts registrations only before the
        // fragment is started; each result goes to variant 9 of DispatchListener.
        autocompleteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            DispatchListener(this, 9).onActivityResult(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        setupView()
        // MapView needs the host's lifecycle forwarded: onCreate here, then onResume, onPause,
        // onLowMemory and onDestroy below.
        binding.mapView.onCreate(savedInstanceState)
        // The map arrives later through variant 1 of the callback.
        binding.mapView.getMapAsync(MapReadyCallback(this, 1))

        // from throws unless the scroll view is a CoordinatorLayout child with a bottom sheet
        // behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.scrollView)
        bottomSheetBehavior.addBottomSheetCallback(HomeBottomSheetCallback(this))
        scrollListener = HomeScrollListener(this).also { binding.scrollView.viewTreeObserver.addOnScrollChangedListener(it) }

        // The user id is read once here; it is 0 when the user is not loaded yet, and the adapter
        // keeps that value.
        groupAllowAdapter = GroupAllowAdapter(userService.userView.value?.id ?: 0) { groupId -> toggleGroupGeoloc(groupId) }
        binding.recyclerView.adapter = groupAllowAdapter

        bindClicks()
        bindObservers()
        locationHelper.requestLocationPermissions(requireActivity())
        return binding.root
    }

    /**
     * Each listener class takes this fragment and a variant number that picks its action.
     */
    private fun bindClicks() {
        binding.primaryButton.setOnClickListener(HomeNewFragmentAltClickListener(this, 0))
        binding.secondaryButton.setOnClickListener(app.ui.home.HomeNewFragmentClickListener(this, 0))
        binding.trialButton.setOnClickListener(HomeNewFragmentActionListener(this, 5))
        binding.card1.setOnClickListener(HomeNewFragmentActionListener(this, 0))
        binding.card2.setOnClickListener(HomeNewFragmentAltClickListener(this, 3))
        binding.card3.setOnClickListener(app.ui.home.HomeNewFragmentClickListener(this, 1))
        binding.card6.setOnClickListener(app.ui.home.HomeNewFragmentClickListener(this, 2))
        binding.closeButton.setOnClickListener(app.ui.home.HomeNewFragmentClickListener(this, 3))
        binding.menuButton.setOnClickListener(app.ui.home.HomeNewFragmentClickListener(this, 4))
        binding.backButton.setOnClickListener(HomeNewFragmentClickListener(this, 0))
        binding.icon2.setOnClickListener(HomeNewFragmentAltClickListener(this, 1))
        binding.icon3.setOnClickListener(HomeNewFragmentClickListener(this, 5))
        binding.icon4.setOnClickListener(HomeNewFragmentClickListener(this, 3))
        binding.row3.setOnClickListener(HomeNewFragmentClickListener(this, 1))
        binding.row4.setOnClickListener(HomeNewFragmentActionListener(this, 1))
        binding.row2.setOnClickListener(HomeNewFragmentClickListener(this, 2))
        binding.noteText.setOnClickListener(HomeNewFragmentClickListener(this, 4))
        binding.footerText.setOnClickListener(HomeNewFragmentActionListener(this, 4))
        binding.actionButton.setOnClickListener(HomeNewFragmentActionListener(this, 3))
        binding.headerLayout.setOnClickListener(HomeNewFragmentActionListener(this, 2))
        binding.contentLayout.setOnClickListener(HomeNewFragmentAltClickListener(this, 2))
        binding.footerLayout.setOnClickListener(HomeNewFragmentAltClickListener(this, 4))
        // Ways in that no first-commit code binds (README, "Home's ways in"): my space through the group panel's
        // case, the others through views that nothing else binds.
        binding.icon6.setOnClickListener(HomeNewFragmentAltClickListener(this, 4))
        // The option rows' switches, which only premium users see: the timer (on opens it, off stops it), shock
        // detection and background location (each its saved setting).
        binding.premiumOption1.setOnSwitchTapped {
            // The switch is read after the tap, so on opens the timer screen and off stops the
            // running timer.
            if (binding.premiumOption1.isChecked()) findNavController().navigate(R.id.timerFragment) else viewModel.stopTimer()
        }
        // The saved values are shown first; each tap then writes the switch's new state back.
        binding.premiumOption2.setIsChecked(ps.isSosShock())
        binding.premiumOption2.setOnSwitchTapped { ps.setShockDetectionEnabled(binding.premiumOption2.isChecked()) }
        binding.premiumOption3.setIsChecked(ps.isBackgroundLocation())
        binding.premiumOption3.setOnSwitchTapped { ps.setBackgroundLocation(binding.premiumOption3.isChecked()) }
        // These views navigate straight to a destination id.
        binding.icon5.setOnClickListener { findNavController().navigate(R.id.sosChocWrapperFragment) }
        binding.icon1.setOnClickListener { findNavController().navigate(R.id.sosChocTutorialFragment) }
        binding.row5.setOnClickListener { findNavController().navigate(R.id.alertFamilyViolenceFragment) }
        binding.row1.setOnClickListener { findNavController().navigate(R.id.registerReferentFragment) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindObservers() {
        val owner = viewLifecycleOwner
        alertsService.currentAlert.observe(owner, HomeDataObserver(this, 0))
        viewModel.isMapReady.observe(owner, HomeDataObserver(this, 1))
        // One observer gets all three filter values together whenever any of them changes.
        combine3(viewModel.timeFilter, viewModel.mapType, viewModel.alertCount).observe(owner, HomeDataObserver(this, 2))
        // locationEnabled is cast to a nullable Boolean source, the unchecked cast the annotation
        // allows.
        combine3(locationHelper.location, locationHelper.locationEnabled as LiveData<Boolean?>, viewModel.centerOnUser)
            .observe(owner, HomeDataObserver(this, 3))
        viewModel.usersCount.observe(owner, HomeDataObserver(this, 4))

        userService.userView.observe(owner, HomeFragmentObserver(this, 0))
        viewModel.isLoading.observe(owner, HomeFragmentObserver(this, 1))
        viewModel.zoomFromRadius.observe(owner, HomeFragmentObserver(this, 2))
        viewModel.mapType.observe(owner, HomeFragmentObserver(this, 3))
        // Each list of alert markers is turned into MarkerClusterItems before reaching the
        // observer.
        ImageLoader.map(viewModel.alertMarkers) { it.map(::MarkerClusterItem) }.observe(owner, HomeFragmentObserver(this, 4))

        viewModel.mapViewType.observe(owner, HomeStateObserver(this, 0))
        sosChocService.sosChoc.observe(owner, HomeStateObserver(this, 1))
        chatsService.chats.observe(owner, HomeStateObserver(this, 2))
        groupsService.groupsView.observe(owner, HomeStateObserver(this, 3))
        // The user markers go through the same conversion for the other observer.
        ImageLoader.map(viewModel.userMarkers) { it.map(::MarkerClusterItem) }.observe(owner, HomeStateObserver(this, 4))

        viewModel.openRequested.observe(owner, HomeObserver(this, 0))
        ImageLoader.combine(timerService.timer, timerService.remainingSeconds).observe(owner, HomeObserver(this, 1))
        userService.notificationsView.observe(owner, HomeObserver(this, 2))
        viewModel.isCreatingReferralCode.observe(owner, HomeObserver(this, 3))
        ImageLoader.combine(viewModel.zoomLevel, viewModel.userLocation).observe(owner, HomeObserver(this, 4))

        // A selected alert opens its detail once, even if the screen is shown again.
        viewModel.selectedAlert.observe(owner, EventObserver { navigate(HomeFragmentDirections.Companion.toAlertDetail(it)) })
        viewModel.referralCodeResult.observe(owner, EventObserver { state ->
            when (state) {
                is HomeViewModel.ReferralCodeState.Code -> showMessage(state.code)
                HomeViewModel.ReferralCodeState.NoCode -> showError(getString(R.string.global_error_msg))
            }
        })
        // Any fetchGroupsState event shows the error; its value is not read.
        viewModel.fetchGroupsState.observe(owner, EventObserver { showError(getString(R.string.global_error_msg)) })
    }

    /**
     * Merges three sources into one triple of their current values, re-emitted whenever any source
     * emits; a source without a value gives null. Example: only a location set gives (location,
     * null, null).
     */
    private fun <A, B, C> combine3(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>): LiveData<Triple<A?, B?, C?>> =
        MediatorLiveData<Triple<A?, B?, C?>>().apply {
            // One observer for all three sources, so every emission rebuilds the full triple.
            val update = Observer<Any?> { value = Triple(a.value, b.value, c.value) }
            addSource(a, update)
            addSource(b, update)
            addSource(c, update)
        }

    /** A tap on a group turns the user's position sharing in that group on or off. */
    private fun toggleGroupGeoloc(groupId: Int) {
        val userId = userService.userView.value?.id
        // A group id absent from the loaded groups, or no groups loaded, does nothing.
        val group = groupsService.groupsView.value?.find { it.groupInfo?.id == groupId } ?: return
        // Sharing is true only when the user is listed in the group with geolocation on. Example:
        // user 5 listed with it off gives false, so toggleGeoloc is called with true; a null user
        // id matches nobody.
        val sharing = group.users?.any { it.id == userId && it.isUserActivatedGeolocBool() } ?: false
        groupsService.toggleGeoloc(groupId, !sharing, userId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, so navigation can start from here.
        openPendingEvent()
    }

    /**
     * Opens what a tapped notification or a link left before MainActivity restarted; the referent screen reads its own
     * event, and an activity that is finishing for the restart leaves it to the fresh one.
     */
    private fun openPendingEvent() {
        if (requireActivity().isFinishing) return
        // Reads the current value once instead of observing, so only an event present at view
        // creation is opened.
        when (val event = branchService.liveEvents.value) {
            null -> return
            is BranchService.BranchEvent.DateEvent -> return findNavController().navigate(R.id.becomeReferentFragment)
            is BranchService.BranchEvent.AlertEvent -> navigate(HomeFragmentDirections.Companion.toAlertDetail(event.alert))
            is BranchService.BranchEvent.CodeEvent -> navigate(HomeFragmentDirections.ActionToJoinGroup(event.eventId, event.code))
            is BranchService.BranchEvent.IdEvent -> {
                val chat = chatsService.chats.value?.find { it.id == event.eventId }
                // The title comes from the loaded chat list, or "" when the chat is not there.
                navigate(HomeFragmentDirections.ActionToMessages(event.eventId, chat?.title() ?: ""))
            }
            // Nothing is opened, but the event is still cleared below.
            BranchService.BranchEvent.EmptyEvent -> {}
        }
        // Clearing it keeps the next view creation from opening the same event again.
        branchService.postEvent(null)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // Paused before the fragment's own pause, the reverse of onResume.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onDestroyView() {
        // Removed so the listener, which holds this fragment, is not left on the view tree.
        scrollListener?.let { binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollListener = null
        // The map and its managers are dropped; the next view's callback assigns fresh ones, and
        // map methods return early until then.
        binding.mapView.onDestroy()
        googleMap = null
        primaryClusterManager = null
        secondaryClusterManager = null
        super.onDestroyView()
    }

    /**
     * A new LiveData holding a snapshot of the seen list on each call; later saves do not update
     * it.
     */
    fun getConversationsLiveData(): LiveData<List<ConversationSeen>> = MutableLiveData(ps.seenConversations)

    /** Coming back from the next screen restores the camera instead of centering on the user. */
    fun prepareNavigation() {
        viewModel.centerOnUser.value = false
    }

    fun showToast(message: String) {
        // Shown briefly with the fragment's context.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** Reloads with the current radius (km) and date filter (days). */
    fun reloadAlerts() {
        // Missing values become 0.
        viewModel.reloadInfo(viewModel.timeFilter.value ?: 0, viewModel.alertCount.value ?: 0)
    }

    fun moveCamera(lat: Double, lng: Double, animate: Boolean, zoom: Float) {
        val map = googleMap ?: return
        // Example: animate true eases the camera to the point at the given zoom; false jumps.
        val update = CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), zoom)
        if (animate) map.animateCamera(update) else map.moveCamera(update)
    }

    /**
     * Same as moveCamera.
     */
    fun moveCameraTo(lat: Double, lng: Double, animate: Boolean, zoom: Float) = moveCamera(lat, lng, animate, zoom)

    fun addMarkers(markers: List<MarkerClusterItem>, clusterManager: ClusterManager<MarkerClusterItem>) {
        // All items are replaced, and cluster() makes the manager redraw the new set.
        clusterManager.clearItems()
        clusterManager.addItems(markers)
        clusterManager.cluster()
    }

    /**
     * Same as applyMapViewType.
     */
    fun updateMapViewType(type: HomeViewModel.MapViewType?) = applyMapViewType(type)

    fun applyMapViewType(type: HomeViewModel.MapViewType?) {
        // Any type but satellite, null included, gives the normal map.
        googleMap?.mapType =
            if (type == HomeViewModel.MapViewType.satellite) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL
    }

    fun setupMapUi() {
        // Hides the map's own location button, toolbar and compass; nothing happens without a map.
        googleMap?.uiSettings?.apply {
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
            isCompassEnabled = false
        }
    }

    /** Renders the items with avatars and icons; a cluster tap zooms in, an item tap opens it. */
    fun setupClusterManager(map: GoogleMap, clusterManager: ClusterManager<MarkerClusterItem>) {
        clusterManager.renderer = AvatarClusterRenderer(requireContext(), map, clusterManager)
        clusterManager.setOnClusterClickListener { cluster ->
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.position, map.cameraPosition.zoom + 2))
            // Returning true consumes the tap, so the default cluster handling does not run.
            true
        }
        clusterManager.setOnClusterItemClickListener { item ->
            when (val kind = item.place.kind) {
                is PlaceItem.PlaceKind.Landmark -> navigate(HomeFragmentDirections.Companion.toAlertDetail(kind.alert))
                is PlaceItem.PlaceKind.Transit -> ProtectionPlaceBottomDialog(kind.safePlace).show(childFragmentManager, "")
                is PlaceItem.PlaceKind.Residence -> {
                    prepareNavigation()
                    navigate(HomeFragmentDirections.ActionToProfileUser(item.place.id))
                }
            }
            // The tap is consumed here too, so no default marker handling follows.
            true
        }
    }

    /** The arrow points down while the sheet is expanded. */
    fun updateBottomSheetState() {
        // Every other state, including collapsed and dragging, gives 0.
        binding.icon2.rotation = if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) 180f else 0f
    }

    /** The sheet is dragged only while its content is scrolled to the top. */
    fun handleScroll() {
        // scrollY is 0 only at the top; any scrolled position blocks dragging.
        bottomSheetBehavior.isDraggable = binding.scrollView.scrollY == 0
    }

    /** The chosen day offset becomes the date filter of the alert search. */
    fun onDateChosen(row: DataPickerRow) {
        // The row's value goes into alertCount, which reloadAlerts passes as its second argument.
        viewModel.alertCount.value = row.row
    }

    /** The chosen perimeter (km) is saved on the user, and the dialog closes. */
    fun onPerimeterChosen(perimeter: Int) {
        userService.updateRadiusOfAction(perimeter)
        // Every open perimeter dialog among the child fragments is dismissed, not just the first.
        childFragmentManager.fragments.filterIsInstance<ChoosePerimeterDialog>().forEach { it.dismiss() }
    }
}

/** The date dialog's callback (HomeNewFragmentClickListener case 1). */
class `HomeNewFragment$bindUi$15$1`(private val fragment: HomeNewFragment) : (DataPickerRow) -> Unit {
    /**
     * Holds only the fragment and forwards each chosen row to onDateChosen.
     */
    override fun invoke(row: DataPickerRow) = fragment.onDateChosen(row)
}

/** The perimeter dialog's callback (HomeNewFragmentActionListener case 1). */
class `HomeNewFragment$bindUi$16$1`(private val fragment: HomeNewFragment) : (Int) -> Unit {
    /**
     * Holds only the fragment and forwards each chosen perimeter to onPerimeterChosen.
     */
    override fun invoke(perimeter: Int) = fragment.onPerimeterChosen(perimeter)
}
