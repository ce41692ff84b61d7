// Stand-in for the Google Places SDK's AddressComponent (not served): one part of an address and its types.
package com.google.android.libraries.places.api.model;

import java.io.Serializable;
import java.util.List;

public final class AddressComponent implements Serializable {
    private final String shortName;
    private final List<String> types;

    public AddressComponent(String shortName, List<String> types) {
        this.shortName = shortName;
        this.types = types;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}
