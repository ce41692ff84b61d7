/*
 * Builds the travel screen of one place from its navigation arguments. onCreateView inflates the
 * form, wires the bar, the action button and the map, then gives the two lists their adapters.
 * Each LiveData of WelteVikViewModel is observed on the view's lifecycle and fills one part of the
 * screen. load is called last with the place's position and country code, and it starts the values
 * coming. A tap on a travel information row opens WelteVikPdfFragment with that row's fields and
 * the country code.
 */
package fr.almefen.app.ui.trip.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.alert.handlers.MapReadyCallback
import app.databinding.ScrollFormBindingBase
import app.ui.helpers.FragmentLiveDataObserver
import app.ui.helpers.ObserverDispatcher
import app.ui.listeners.ActionClickListener
import app.ui.listeners.SwitchTappedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import fr.almefen.app.R
import fr.almefen.app.ui.trip.adapters.TravelInformationAdapter
import fr.almefen.app.ui.trip.adapters.UrgencePhoneAdapter
import fr.almefen.app.ui.trip.viewModels.WelteVikViewModel
import weltevik.WelteVikFragmentArgs
import weltevik.WelteVikFragmentBase
import weltevik.WelteVikFragmentDirections
import weltevik.WelteVikObserver

/**
 * Travel information about a place picked on home: its country and time, the users around it,
 * the country's emergency numbers and its travel advice, each opening its own page.
 */
class WelteVikFragment : WelteVikFragmentBase() {

    companion object {
        const val classInit = 0
    }

    /**
     * Set in onCreateView; reading it before the view exists throws.
     */
    lateinit var binding: ScrollFormBindingBase
    lateinit var travelInformationAdapter: TravelInformationAdapter
    lateinit var urgencePhoneAdapter: UrgencePhoneAdapter
    @JvmField
    var googleMap: GoogleMap? = null
    /**
     * Scoped to the fragment, so it outlives a recreated view and keeps its loaded values.
     */
    val viewModel: WelteVikViewModel by viewModels()
    val args: WelteVikFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrollFormBindingBase.inflate(inflater, container, false)
        // Bound LiveData follows the view's lifecycle rather than the fragment's, so it stops when
        // the view is destroyed on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.appBar.setTitle(args.placeName)
        // Going back hands the place's position to the previous screen.
        binding.appBar.setBackButtonClick { SwitchTappedListener(this, 19).onClick(binding.appBar) }
        binding.actionButton.setOnClickListener(ActionClickListener(this, 18))
        (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync(MapReadyCallback(this, 2))

        travelInformationAdapter = TravelInformationAdapter {
            navigate(WelteVikFragmentDirections.ActionWelteVikFragmentToWelteVikPdfFragment(
                it.title, it.description, it.headerImage, it.id, args.countryCode))
        }
        binding.informationsList.adapter = travelInformationAdapter
        urgencePhoneAdapter = UrgencePhoneAdapter(null)
        binding.urgenceNumbersList.adapter = urgencePhoneAdapter

        // Observers are tied to viewLifecycleOwner. When the view is rebuilt, as on return from
        // the advice page, the old observers are removed and these are added afresh instead of
        // piling up.
        viewModel.countryName.observe(viewLifecycleOwner, WelteVikObserver(this, 0))
        viewModel.categories.observe(viewLifecycleOwner, WelteVikObserver(this, 1))
        viewModel.timezone.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 14))
        viewModel.emergencyNumbers.observe(viewLifecycleOwner, ObserverDispatcher(this, 13))
        viewModel.usersCount.observe(viewLifecycleOwner, Observer { binding.durationText.text = it.toString() })
        // Runs on every onCreateView, so the data is asked for again each time the view is
        // rebuilt; latitude and longitude are turned into Double first.
        viewModel.load(args.lat.toDouble(), args.lng.toDouble(), args.countryCode)
        return binding.root
    }
}
