/*
 * Tracks the device location and whether location services are on, publishing both through
 * LiveData. requestLocationPermissions asks Dexter for fine and coarse location.
 * MultiLocationPermissionListener then posts the enabled flag, fetches the last location and
 * registers locationCallback with the fused client. Each update posts a LatLng and rechecks the
 * enabled flag until it reads true. showPermissionRationale is the dialog used by
 * SingleLocationPermissionListener.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;

import app.ui.base.TokenClickListener;

import androidx.core.content.ContextCompat;

import fr.almefen.app.R;

import java.util.Objects;

public final class LocationHelper {

    public final Context context;

    public final MutableLiveData<Boolean> mutableLocationEnabled;
    /**
     * Same object as mutableLocationEnabled, exposed as a raw type; both start with a null value,
     * meaning not yet known.
     */
    public final MutableLiveData locationEnabled;

    public final MutableLiveData<LatLng> mutableLocation;
    /**
     * Same object as mutableLocation; it holds null until the first location is posted.
     */
    public final MutableLiveData<LatLng> location;

    public static final LocationHelperCompanion Companion = new LocationHelperCompanion();

    public FusedLocationProviderClient fusedLocationClient;
    public final LocationCallback locationCallback;

    public LocationHelper(Context context) {
        this.context = context;

        this.mutableLocationEnabled = new MutableLiveData<>(null);
        this.locationEnabled = this.mutableLocationEnabled;

        this.mutableLocation = new MutableLiveData<>(null);
        this.location = this.mutableLocation;


        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(context);
        this.fusedLocationClient = locationClient;

        // Created once and reused; MultiLocationPermissionListener passes this same instance to
        // requestLocationUpdates.
        this.locationCallback = new LocationCallback() {

            @Override
            public final void onLocationResult(LocationResult locationResult) {
                Location location = locationResult.getLastLocation();

                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // postValue may be called from any thread and delivers on the main thread; if
                // several values are posted before delivery, observers see only the last.
                mutableLocation.postValue(latLng);

                // A null or false flag counts as not enabled, so every location result re-queries
                // the providers until true is delivered; getValue does not yet see a pending
                // postValue.
                boolean isEnabled = Objects.equals(mutableLocationEnabled.getValue(), Boolean.TRUE);
                if (!isEnabled) {
                    mutableLocationEnabled.postValue(isLocationEnabled());
                }
            }
        };
    }

    public final boolean isLocationEnabled() {
        Context appContext = this.context;
        Object locationManager = ContextCompat.getSystemService(appContext, LocationManager.class);

        LocationManager manager = (LocationManager) locationManager;
        if (manager != null) {
            // True when either the GPS or the network provider is on; false when no
            // LocationManager is available.
            return manager.isProviderEnabled("gps") || manager.isProviderEnabled("network");
        }
        return false;
    }

    public final void requestLocationPermissions(Context context) {
        MultiLocationPermissionListener listener = new MultiLocationPermissionListener(this, context);

        Dexter.withContext(context)
                .withPermissions("android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION")
                .withListener(listener)
                .check();
    }

    public final void showPermissionRationale(Context context, PermissionToken token) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String title = context.getString(R.string.shock_detection);
        // The positive button continues the request and opens app settings, and cancelling the
        // dialog cancels the permission request, so Dexter gets an answer either way.
        builder.setTitle(title)
                .setMessage(context.getString(R.string.please_enable_usage_statistics_permission_to_use_shock_detection_))
                .setPositiveButton(context.getString(R.string.ok), new LocationSettingsClickListener(token, context))
                .setNegativeButton(context.getString(R.string.cancel), new TokenClickListener(token, 1))
                .setOnCancelListener(dialog -> token.cancelPermissionRequest())
                .show();
    }

    // Companion object (no members)
    public static final class LocationHelperCompanion {
        private LocationHelperCompanion() {
        }
    }
}
