// Stand-in for play-services-location's LocationCallback: receives the fixes of requestLocationUpdates.
package com.google.android.gms.location;

public abstract class LocationCallback {

    /**
     * An empty body here, as in play-services-location, so a subclass that does not override it
     * ignores every fix.
     */
    public void onLocationResult(LocationResult result) {
    }
}
