/*
 * When the map camera stops moving, pushes the final camera state into the home fragment's view
 * model and lets the fragment's cluster managers recompute. Each idle event posts three LiveData
 * values: the map-ready flag set to false, the zoom, and the camera target as the user location.
 * It then calls onCameraIdle on whichever of the two cluster managers exist. Because postValue
 * hands values to the main thread later, observers see them only after this method returns.
 */
package app.ui.home;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.map.cluster.MarkerClusterItem;

import fr.almefen.app.ui.home.fragments.HomeNewFragment;
import fr.almefen.app.ui.home.viewModels.HomeViewModel;

import com.google.maps.android.clustering.ClusterManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class HomeCameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final HomeNewFragment fragment;
    public final GoogleMap map;

    public HomeCameraIdleListener(HomeNewFragment fragment, GoogleMap map) {
        this.fragment = fragment;
        this.map = map;
    }

    @Override
    public final void onCameraIdle() {
        HomeNewFragment homeFragment = this.fragment;
        GoogleMap googleMap = this.map;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(googleMap, "$it");
        homeFragment.getViewModel().isMapReady().postValue(Boolean.FALSE);
        HomeViewModel model = homeFragment.getViewModel();
        float zoom = googleMap.getCameraPosition().zoom;
        model.getZoomLevel().postValue(zoom);
        HomeViewModel model2 = homeFragment.getViewModel();
        LatLng target = googleMap.getCameraPosition().target;
        Intrinsics.checkNotNullExpressionValue(target, "it.cameraPosition.target");
        Objects.requireNonNull(model2);
        model2.getUserLocation().postValue(target);
        // Either cluster manager may still be null; each is checked on its own, so one can
        // recluster without the other.
        ClusterManager<MarkerClusterItem> clusterManager = homeFragment.primaryClusterManager;
        if (clusterManager != null) {
            clusterManager.onCameraIdle();
        }
        ClusterManager<MarkerClusterItem> clusterManager2 = homeFragment.secondaryClusterManager;
        if (clusterManager2 != null) {
            clusterManager2.onCameraIdle();
        }
    }
}
