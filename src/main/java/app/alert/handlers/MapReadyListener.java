/*
 * Map-ready callback shared by two screens that picks its behaviour from the mode given at
 * construction. In both cases it stores the GoogleMap on the owning fragment and applies
 * BitmapUtils.setupMap first. For CreateAlertFragment it moves the camera to the current location
 * and shows a single marker drawn from the alert type's category image; for ProfileUserFragment it
 * reads the profile's coordinates and passes them to showLocation. The owner must match the mode,
 * because each branch casts it to its fragment type.
 */
package app.alert.handlers;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.dto.ProfileUserDto;
import base.BaseFragment;

import app.core.LocationHelper;

import utils.BitmapUtils;

import fr.almefen.app.ui.alert.fragments.CreateAlertFragment;
import fr.almefen.app.ui.home.fragments.ProfileUserFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MapReadyListener implements OnMapReadyCallback {

    // 0 => owner is a CreateAlertFragment
    // any other value => owner is a ProfileUserFragment
    public final int mode;

    /**
     * Cast to the concrete fragment in onMapReady; an owner that does not match mode fails with
     * ClassCastException.
     */
    public final BaseFragment owner;

    public MapReadyListener(BaseFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        switch (this.mode) {
            case 0: {
                CreateAlertFragment this_ = (CreateAlertFragment) owner;
                int i = CreateAlertFragment.CLASS_INIT;

                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(googleMap, "it");

                // The steps below read the map back through this field, not through the parameter.
                this_.googleMap = googleMap;
                FragmentActivity activity = this_.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                BitmapUtils.setupMap(googleMap, activity);

                // A null helper means the injected property was never set and throws; a null
                // location only leaves the map set up, with no camera move or marker.
                LocationHelper locationHelper = this_.locationHelperService;
                if (locationHelper != null) {
                    LatLng latLng = (LatLng) locationHelper.location.getValue();
                    if (latLng != null) {
                        double latitude = latLng.latitude;
                        double longitude = latLng.longitude;
                        LatLng latLng2 = new LatLng(latitude, longitude);

                        GoogleMap googleMap2 = this_.googleMap;
                        if (googleMap2 != null) {
                            // The camera jumps without animation to zoom level 16 centred on the
                            // location.
                            googleMap2.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng2, 16.0f));
                        }

                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng2);

                        GoogleMap googleMap3 = this_.googleMap;
                        if (googleMap3 != null) {
                            // Clearing before adding means this branch leaves only its own marker,
                            // even if the callback fires again.
                            googleMap3.clear();
                        }

                        // The icon resource is the category image of the alert type from the
                        // fragment's navigation arguments.
                        int categoryImage = this_.getArgs().alertType.categoryImage();
                        Context requireContext = this_.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        BitmapUtils.setMarkerIcon(markerOptions, requireContext, categoryImage);

                        GoogleMap googleMap4 = this_.googleMap;
                        if (googleMap4 != null) {
                            googleMap4.addMarker(markerOptions);
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("locationHelperService");
                    throw null;
                }
                break;
            }
            default: {
                ProfileUserFragment this_ = (ProfileUserFragment) owner;
                int i = ProfileUserFragment.CLASS_INIT;

                Intrinsics.checkNotNullParameter(this_, "this$0");
                Intrinsics.checkNotNullParameter(googleMap, "it");

                this_.googleMap = googleMap;
                FragmentActivity requireActivity = this_.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                BitmapUtils.setupMap(googleMap, requireActivity);

                ProfileUserDto profileUserDto = (ProfileUserDto) this_.getViewModel().profileUser.getValue();
                // A missing profile or coordinate falls back to 0.0; for example a profile with
                // lat 48.85 and no lng gives showLocation(48.85, 0.0).
                Double lat = profileUserDto != null ? profileUserDto.getLat() : null;
                double latitude = lat != null ? lat : 0.0;

                ProfileUserDto profileUserDto2 = (ProfileUserDto) this_.getViewModel().profileUser.getValue();
                Double lng = profileUserDto2 != null ? profileUserDto2.getLng() : null;
                double longitude = lng != null ? lng : 0.0;

                this_.showLocation(latitude, longitude);
            }
        }
    }
}
