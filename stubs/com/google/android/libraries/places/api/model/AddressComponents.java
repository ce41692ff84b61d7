// Stand-in for the Google Places SDK's AddressComponents (not served): the parts of an address.
package com.google.android.libraries.places.api.model;

import java.io.Serializable;
import java.util.List;

public final class AddressComponents implements Serializable {
    private final List<AddressComponent> components;

    public AddressComponents(List<AddressComponent> components) {
        this.components = components;
    }

    public List<AddressComponent> asList() {
        return components;
    }
}
