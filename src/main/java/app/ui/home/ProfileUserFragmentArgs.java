/*
 * Holds the user profile screen's single navigation argument, a user id, and rebuilds it from the
 * bundle written by the profile direction, comparing and hashing by that id alone.
 */
package app.ui.home;

import android.os.Bundle;

import java.util.Objects;

import a.rgpd.rgpd.activity.BuilderAppender;
import a.rgpd.rgpd.activity.StringBuilderFactory;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUserFragmentArgs implements NavArgs {
    public static final Factory Companion = new Factory();

    public final int userId;

    public ProfileUserFragmentArgs(int userId) {
        this.userId = userId;
    }

    /**
     * Only the userId key is required. A missing key throws IllegalArgumentException, while any
     * stored int, including 0 or a negative value, is accepted.
     */
    public static final ProfileUserFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(ProfileUserFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("userId")) {
            return new ProfileUserFragmentArgs(bundle.getInt("userId"));
        }
        throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ProfileUserFragmentArgs) && this.userId == ((ProfileUserFragmentArgs) obj).userId;
    }

    public int hashCode() {
        // Using the id as the hash keeps it consistent with equals: user 42 hashes to 42.
        return this.userId;
    }

    public String toString() {
        return BuilderAppender.appendAndBuild(StringBuilderFactory.create("ProfileUserFragmentArgs(userId="), this.userId, ')');
    }

    /**
     * Empty holder behind Companion; it carries no state.
     */
    public static final class Factory {
    }
}
