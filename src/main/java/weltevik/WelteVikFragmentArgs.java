/*
 * Carries four required navigation arguments (two float coordinates, a place name and a country
 * code) and rebuilds them from a Bundle. fromBundle checks each key in the order lat, lng,
 * placeName, countryCode. It throws IllegalArgumentException at the first key that is absent or,
 * for the strings, null. equals, hashCode and toString cover the same four fields, so two
 * instances built from equal bundles compare equal.
 */
package weltevik;

import android.os.Bundle;

import androidx.lifecycle.k0_2;

import a.rgpd.rgpd.activity.BuilderAppender;
import a.rgpd.rgpd.activity.StringBuilderFactory;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class WelteVikFragmentArgs implements NavArgs {

    public static final Companion Companion = new Companion();

    public final float lat;
    public final float lng;
    public final String placeName;
    public final String countryCode;

    public WelteVikFragmentArgs(float lat, float lng, String placeName,
                                  String countryCode) {
        this.lat = lat;
        this.lng = lng;
        this.placeName = placeName;
        this.countryCode = countryCode;
    }

    public static final WelteVikFragmentArgs fromBundle(Bundle bundle) {
        // Sets the class loader before any read so that values held in the bundle are unparcelled
        // with this app's loader.
        bundle.setClassLoader(WelteVikFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("lat")) {
            throw new IllegalArgumentException("Required argument \"lat\" is missing and does not have an android:defaultValue");
        } else {
            // The containsKey check above is what makes lat required: getFloat alone returns 0.0f
            // for a missing key, so a stored 0.0f and an absent key would look the same.
            float lat = bundle.getFloat("lat");
            if (!bundle.containsKey("lng")) {
                throw new IllegalArgumentException("Required argument \"lng\" is missing and does not have an android:defaultValue");
            } else {
                float lng = bundle.getFloat("lng");
                if (!bundle.containsKey("placeName")) {
                    throw new IllegalArgumentException("Required argument \"placeName\" is missing and does not have an android:defaultValue");
                } else {
                    // getString returns null both for a key mapped to null and for a key holding a
                    // non-String value, so either case fails the null check below.
                    String placeName = bundle.getString("placeName");
                    if (placeName == null) {
                        throw new IllegalArgumentException("Argument \"placeName\" is marked as non-null but was passed a null value.");
                    } else if (!bundle.containsKey("countryCode")) {
                        throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
                    } else {
                        String countryCode = bundle.getString("countryCode");
                        if (countryCode == null) {
                            throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
                        } else {
                            return new WelteVikFragmentArgs(lat, lng, placeName, countryCode);
                        }
                    }
                }
            }
        }
    }

    public final int hashCode() {
        // Float.floatToIntBits matches the Float.equals comparison used in equals: 0.0f and -0.0f
        // give different bits and hashes, while all NaN values map to one bit pattern and hash
        // alike.
        int result = Float.floatToIntBits(this.lat) * 31;
        result = (Float.floatToIntBits(this.lng) + result) * 31;
        result = BuilderAppender.addHash(this.placeName, result, 31);
        return this.countryCode.hashCode() + result;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WelteVikFragmentArgs)) {
            return false;
        } else {
            WelteVikFragmentArgs otherArgs = (WelteVikFragmentArgs) other;
            // Boxing to Float sends the comparison through Float.equals, which compares bit
            // patterns. NaN equals NaN here, and 0.0f differs from -0.0f, unlike a primitive ==.
            if (!Intrinsics.areEqual(Float.valueOf(this.lat), Float.valueOf(otherArgs.lat))) {
                return false;
            } else if (!Intrinsics.areEqual(Float.valueOf(this.lng), Float.valueOf(otherArgs.lng))) {
                return false;
            } else {
               if (!Intrinsics.areEqual(this.placeName, otherArgs.placeName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.countryCode, otherArgs.countryCode)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public final String toString() {
        // Fields are appended in declaration order. The country code and the closing parenthesis
        // go through k0_2.c, whose result is returned.
        StringBuilder sb = StringBuilderFactory.create("WelteVikFragmentArgs(lat=");
        sb.append(this.lat);
        sb.append(", lng=");
        sb.append(this.lng);
        sb.append(", placeName=");
        sb.append(this.placeName);
        sb.append(", countryCode=");
        return k0_2.c(sb, this.countryCode, ')');
    }

    public static final class Companion {
    }
}
