/*
 * Navigation argument holder carrying the AlertTypeDTO that CreateAlertFragment is opened with.
 * fromBundle rebuilds it from a Bundle under the key "alertType", failing instead of supplying a
 * default, and equals and hashCode follow that one value.
 */
package app.alert.handlers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import a.rgpd.rgpd.activity.StringBuilderFactory;

import fr.almefen.app.api.dto.AlertTypeDTO;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CreateAlertFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion();

    public final AlertTypeDTO alertType;

    @Override
    public String toString() {
        return StringBuilderFactory.create("CreateAlertFragmentArgs(alertType=").append(alertType).append(')').toString();
    }

    public CreateAlertFragmentArgs(AlertTypeDTO alertTypeDTO) {
        this.alertType = alertTypeDTO;
    }

    public static CreateAlertFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so a Parcelable or Serializable alertType can be
        // restored from the bundle.
        bundle.setClassLoader(CreateAlertFragmentArgs.class.getClassLoader());
        // Each of three cases throws: a missing key, a type that is neither Parcelable nor
        // Serializable, or a stored null value.
        if (bundle.containsKey("alertType")) {
            if (Parcelable.class.isAssignableFrom(AlertTypeDTO.class) || Serializable.class.isAssignableFrom(AlertTypeDTO.class)) {
                // get returns the raw stored object, so a different type stored under this key
                // fails the cast with ClassCastException.
                AlertTypeDTO alertTypeDTO = (AlertTypeDTO) bundle.get("alertType");
                if (alertTypeDTO != null) {
                    return new CreateAlertFragmentArgs(alertTypeDTO);
                }
                throw new IllegalArgumentException("Argument \"alertType\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(AlertTypeDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"alertType\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateAlertFragmentArgs)) {
            return false;
        }
        // areEqual is null-safe, so comparing two alertType values never throws here.
        return Intrinsics.areEqual(alertType, ((CreateAlertFragmentArgs) obj).alertType);
    }

    @Override
    public int hashCode() {
        return alertType.hashCode();
    }

    public static final class Companion {
    }
}
