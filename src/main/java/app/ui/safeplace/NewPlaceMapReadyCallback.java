/*
 * Fills the new-place map once it is ready by first storing the map on the fragment. When the
 * fragment's view model already holds a location, it zooms the camera there, drops a marker with
 * the place icon and shows the coordinates in the title. With no location set, only the map setup
 * runs.
 */
package app.ui.safeplace;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.databinding.SafePlaceBinding;

import utils.BitmapUtils;

import fr.almefen.app.R;
import fr.almefen.app.ui.safePlace.fragments.NewPlaceFragment;

import drawables.DrawableLoader;

/**
 * Holds the fragment whose map, view model and binding it updates.
 */
public final class NewPlaceMapReadyCallback implements OnMapReadyCallback {

    public final NewPlaceFragment fragment;

    public NewPlaceMapReadyCallback(NewPlaceFragment newPlaceFragment) {
        this.fragment = newPlaceFragment;
    }

    /**
     * requireActivity and requireContext throw IllegalStateException if the fragment is detached
     * when the map becomes ready.
     */
    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public final void onMapReady(GoogleMap googleMap) {
        NewPlaceFragment newPlaceFragment = this.fragment;
        newPlaceFragment.googleMap = googleMap;
        BitmapUtils.setupMap(googleMap, newPlaceFragment.requireActivity());
        // Reads the LiveData's current value without observing it, so a location posted later is
        // not applied here.
        LatLng position = newPlaceFragment.getViewModel().location.getValue();
        if (position != null) {
            double latitude = position.latitude;
            double longitude = position.longitude;
            LatLng latLng = new LatLng(latitude, longitude);
            GoogleMap cameraMap = newPlaceFragment.googleMap;
            if (cameraMap != null) {
                // The zoom level of 12 is fixed, and the map field is re-read from the fragment
                // before each use.
                cameraMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
            }
            Drawable drawable = DrawableLoader.getDrawable(newPlaceFragment.requireContext(), R.drawable.ic_place_starbucks);
            // Renders the drawable into a bitmap of its intrinsic size.
            Bitmap bitmap;
            if (drawable != null) {
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                    if (bitmapDrawable.getBitmap() == null) {
                        throw new IllegalArgumentException("bitmap is null");
                    }
                    // A bitmap whose size already matches is reused as is; otherwise a filtered
                    // copy is made, so a 96x96 bitmap with a 48x48 intrinsic size yields a 48x48
                    // copy.
                    if (width == bitmapDrawable.getBitmap().getWidth()
                            && height == bitmapDrawable.getBitmap().getHeight()) {
                        bitmap = bitmapDrawable.getBitmap();
                    } else {
                        bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
                    }
                } else {
                    Rect bounds = drawable.getBounds();
                    int left = bounds.left;
                    int top = bounds.top;
                    int right = bounds.right;
                    int bottom = bounds.bottom;
                    // createBitmap needs a width and height above zero, so the drawable must
                    // report a positive intrinsic size.
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    drawable.setBounds(0, 0, width, height);
                    drawable.draw(new Canvas(bitmap));
                    // Restores the bounds saved above, so drawing here does not move the drawable
                    // wherever else it is used.
                    drawable.setBounds(left, top, right, bottom);
                }
            } else {
                bitmap = null;
            }
            BitmapDescriptor icon = bitmap != null ? BitmapDescriptorFactory.fromBitmap(bitmap) : null;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(latitude, longitude));
            // A null icon leaves the marker with the map's default icon.
            markerOptions.icon(icon);
            GoogleMap markerMap = newPlaceFragment.googleMap;
            if (markerMap != null) {
                markerMap.addMarker(markerOptions);
            }
            SafePlaceBinding safePlaceBinding = newPlaceFragment.binding;
            // Each coordinate shows four decimals in the default locale, so 48.85661 becomes
            // 48.8566, or 48,8566 where a comma is the separator; binding must still be non-null
            // here.
            safePlaceBinding.titleText.setText("Lat: " + String.format("%.4f", Double.valueOf(position.latitude)) + "; Lng: " + String.format("%.4f", Double.valueOf(position.longitude)));
        }
    }
}
