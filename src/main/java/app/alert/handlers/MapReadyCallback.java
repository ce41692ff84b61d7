/*
 * Receives the ready GoogleMap for one of three fragments, chosen by mode, stores it on that
 * fragment and runs BitmapUtils.setupMap before positioning the camera. Mode 0 casts the host to
 * AlertDetailFragment and shows the alert location from its args. Mode 1 casts to HomeNewFragment
 * and wires marker clustering and camera listeners. Every other mode casts to WelteVikFragment and
 * centers on its args. The host must match the mode, or the cast throws ClassCastException.
 */
package app.alert.handlers;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import app.map.cluster.MarkerClusterItem;
import base.BaseFragment;

import app.ui.home.HomeCameraIdleListener;

import com.google.maps.android.clustering.ClusterManager;

import fr.almefen.app.ui.alert.fragments.AlertDetailFragment;
import fr.almefen.app.ui.home.fragments.HomeNewFragment;
import fr.almefen.app.ui.home.viewModels.HomeViewModel;
import fr.almefen.app.ui.trip.fragments.WelteVikFragment;

import java.util.Objects;

import utils.BitmapUtils;

import com.google.maps.android.collections.MarkerManager;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final int mode;
    public final BaseFragment host;

    public MapReadyCallback(BaseFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public final void onMapReady(GoogleMap it) {
        int mode = this.mode;
        if (mode == 0) {
            AlertDetailFragment fragment = (AlertDetailFragment) this.host;
            // Set before showAlertLocation, which receives only coordinates and not the map.
            fragment.googleMap = it;
            FragmentActivity activity = fragment.requireActivity();
            BitmapUtils.setupMap(it, activity);
            Double lat = fragment.getArgs().alert.getLat();
            double longitude = 0.0d;
            // Missing coordinates default to 0.0, the same default AlertContentObserver uses.
            double latitude = lat == null ? 0.0d : lat.doubleValue();
            Double lng = fragment.getArgs().alert.getLng();
            if (lng != null) {
                longitude = lng.doubleValue();
            }
            fragment.showAlertLocation(latitude, longitude);
            return;
        }
        if (mode != 1) {
            WelteVikFragment welteVik = (WelteVikFragment) this.host;
            welteVik.googleMap = it;
            FragmentActivity travelActivity = welteVik.requireActivity();
            BitmapUtils.setupMap(it, travelActivity);
            double lat = welteVik.getArgs().lat;
            double lng = welteVik.getArgs().lng;
            LatLng latLng = new LatLng(lat, lng);
            GoogleMap gMap = welteVik.googleMap;
            if (gMap != null) {
                // Zoom 12 is wider than the home screen's default of 14.
                gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
                return;
            }
            return;
        }
        HomeNewFragment home = (HomeNewFragment) this.host;
        home.googleMap = it;
        // Map type and UI settings are applied before clustering is wired.
        home.applyMapViewType((HomeViewModel.MapViewType) home.getHomeViewModel().getMapViewType().getValue());
        home.setupMapUi();
        FragmentActivity homeActivity = home.requireActivity();
        BitmapUtils.setupMap(it, homeActivity);
        // Both cluster managers share one MarkerManager, so their markers sit in collections of
        // the same manager on this map.
        home.markerManager = new MarkerManager(it);
        home.primaryClusterManager = new ClusterManager<>(home.requireActivity(), it, home.markerManager);
        home.secondaryClusterManager = new ClusterManager<>(home.requireActivity(), it, home.markerManager);
        // setupClusterManager runs once for each manager, primary first.
        ClusterManager<MarkerClusterItem> clusterManager = home.primaryClusterManager;
        Objects.requireNonNull(clusterManager);
        home.setupClusterManager(it, clusterManager);
        ClusterManager<MarkerClusterItem> clusterManager2 = home.secondaryClusterManager;
        Objects.requireNonNull(clusterManager2);
        home.setupClusterManager(it, clusterManager2);
        MarkerManager markerManager = home.markerManager;
        Objects.requireNonNull(markerManager);
        // Marker clicks go to the shared MarkerManager, which passes each click to the collection
        // that owns the marker.
        it.setOnMarkerClickListener(markerManager);
        // Camera idle events go to HomeCameraIdleListener, which is given this map.
        it.setOnCameraIdleListener(new HomeCameraIdleListener(home, it));
        // Only Boolean.TRUE centers on the user at zoom 14; if no location is known yet, the
        // method returns without falling back to the saved position.
        if (Objects.equals(home.getHomeViewModel().getCenterOnUser().getValue(), Boolean.TRUE)) {
            LatLng userLocation = (LatLng) home.getLocationViewModel().location.getValue();
            if (userLocation == null) {
                return;
            }
            home.moveCameraTo(userLocation.latitude, userLocation.longitude, false, 14.0f);
            return;
        }
        // Otherwise the saved camera position is restored with the saved zoom, or 14 when none is
        // stored; with no saved position the camera is left as it is.
        LatLng position = (LatLng) home.getHomeViewModel().getCameraPosition().getValue();
        if (position == null) {
            return;
        }
        double latitude = position.latitude;
        double longitude = position.longitude;
        Float zoom = (Float) home.getHomeViewModel().getCurrentZoom().getValue();
        if (zoom == null) {
            zoom = Float.valueOf(14.0f);
        }
        float floatValue = zoom.floatValue();
        home.moveCameraTo(latitude, longitude, false, floatValue);
    }
}
