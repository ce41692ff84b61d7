/*
 * Holds the navigation argument for the alert detail screen, a required non-null AlertDTO stored
 * under the key "alert", and rebuilds it from a Bundle. Equality, hash code and string form depend
 * only on that alert.
 */
package app.alert.handlers;

import android.os.Bundle;
import android.os.Parcelable;

import a.rgpd.rgpd.activity.StringBuilderFactory;

import fr.almefen.app.api.dto.AlertDTO;

import java.io.Serializable;
import java.util.Objects;

import androidx.navigation.NavArgs;

public final class AlertDetailArgs implements NavArgs {
    public static final Companion Companion = new Companion();
    public final AlertDTO alert;

    public AlertDetailArgs(AlertDTO alertDTO) {
        this.alert = alertDTO;
    }

    /**
     * Sets the bundle's class loader first so the stored alert can be unmarshalled with the app's
     * classes. Throws IllegalArgumentException when the key is absent or holds null, and
     * UnsupportedOperationException if AlertDTO is neither Parcelable nor Serializable; that last
     * check is on the class, so its outcome is the same on every call.
     */
    public static final AlertDetailArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(AlertDetailArgs.class.getClassLoader());
        if (!bundle.containsKey("alert")) {
            throw new IllegalArgumentException("Required argument \"alert\" is missing and does not have an android:defaultValue");
        }
        if (Parcelable.class.isAssignableFrom(AlertDTO.class) || Serializable.class.isAssignableFrom(AlertDTO.class)) {
            AlertDTO alertDTO = (AlertDTO) bundle.get("alert");
            if (alertDTO != null) {
                return new AlertDetailArgs(alertDTO);
            }
            throw new IllegalArgumentException("Argument \"alert\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(AlertDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AlertDetailArgs) {
            return Objects.equals(this.alert, ((AlertDetailArgs) obj).alert);
        }
        return false;
    }

    /**
     * Relies on alert being non-null, as fromBundle ensures.
     */
    public final int hashCode() {
        return this.alert.hashCode();
    }

    public final String toString() {
        // The label is "AlertDetailFragmentArgs", not this class's name.
        StringBuilder builder = StringBuilderFactory.newBuilder("AlertDetailFragmentArgs(alert=");
        builder.append(this.alert);
        builder.append(')');
        return builder.toString();
    }

    public static final class Companion {
    }
}
