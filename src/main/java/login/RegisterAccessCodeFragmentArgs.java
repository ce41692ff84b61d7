/*
 * Arguments for the access-code registration screen, holding the phone number. fromBundle rebuilds
 * them from the bundle that the login or register directions produce under the "phone" key, with
 * the empty string as the default.
 */
package login;

import android.os.Bundle;

import androidx.lifecycle.k0_2;

import a.rgpd.rgpd.activity.StringBuilderFactory;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class RegisterAccessCodeFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion();
    public final String phone;

    public static final class Companion {
    }

    public RegisterAccessCodeFragmentArgs(String phone) {
        this.phone = phone;
    }

    public static final RegisterAccessCodeFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(Companion);
        String string;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Set before any read so that values in the bundle are unmarshalled with this app's class
        // loader.
        bundle.setClassLoader(RegisterAccessCodeFragmentArgs.class.getClassLoader());
        // Three cases: a missing key gives "", a present string is used as is, and a present key
        // holding null throws IllegalArgumentException.
        if (bundle.containsKey("phone")) {
            string = bundle.getString("phone");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
        } else {
            string = "";
        }
        return new RegisterAccessCodeFragmentArgs(string);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterAccessCodeFragmentArgs)) {
            return false;
        }
        RegisterAccessCodeFragmentArgs registerAccessCodeFragmentArgs = (RegisterAccessCodeFragmentArgs) other;
        // As in the directions classes, equality and hashing depend only on phone.
        if (!Intrinsics.areEqual(this.phone, registerAccessCodeFragmentArgs.phone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.phone.hashCode();
    }

    @Override
    public final String toString() {
        return k0_2.c(StringBuilderFactory.start("RegisterAccessCodeFragmentArgs(phone="), this.phone, ')');
    }

    public RegisterAccessCodeFragmentArgs() {
        // The no-argument form matches a bundle without the "phone" key.
        this("");
    }
}
