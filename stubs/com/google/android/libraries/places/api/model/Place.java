// Stand-in for the Google Places SDK's Place (not served): a chosen place with the fields the app asks for.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

public final class Place implements Serializable {
    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS
    }

    private final String name;
    private final String address;
    private final double latitude;
    private final double longitude;
    private final AddressComponents addressComponents;

    public Place(String name, String address, LatLng latLng, AddressComponents addressComponents) {
        this.name = name;
        this.address = address;
        // A null LatLng throws here, unlike the Places SDK, whose Place may lack a location and
        // then gives null from getLatLng.
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
        this.addressComponents = addressComponents;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
