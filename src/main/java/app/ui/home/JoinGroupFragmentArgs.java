/*
 * Holds the join group screen's navigation arguments, a group id and an optional code, and
 * rebuilds them from the bundle that the join group direction writes. Instances compare, hash and
 * print by both values.
 */
package app.ui.home;

import android.os.Bundle;

import androidx.lifecycle.k0_2;

import java.util.Objects;

import a.rgpd.rgpd.activity.StringBuilderFactory;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class JoinGroupFragmentArgs implements NavArgs {
    public static final Factory Companion = new Factory();

    public final int groupId;

    public final String code;

    public JoinGroupFragmentArgs(int groupId, String code) {
        this.groupId = groupId;
        this.code = code;
    }

    /**
     * Requires both keys. groupId is checked first, so a bundle missing both reports groupId,
     * while one with groupId but no code reports code. A code key holding null is accepted. The
     * class loader is set before any value is read.
     */
    public static final JoinGroupFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(JoinGroupFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("groupId")) {
            int i = bundle.getInt("groupId");
            if (bundle.containsKey("code")) {
                return new JoinGroupFragmentArgs(i, bundle.getString("code"));
            }
            throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinGroupFragmentArgs)) {
            return false;
        }
        JoinGroupFragmentArgs other = (JoinGroupFragmentArgs) obj;
        if (this.groupId != other.groupId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, other.code)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the same scheme as the ActionToJoinGroup hash, so args and a direction built from
        // the same values hash alike: groupId 2 with no code gives 62.
        int i = this.groupId * 31;
        String str = this.code;
        return i + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("JoinGroupFragmentArgs(groupId=");
        sb.append(this.groupId);
        sb.append(", code=");
        return k0_2.c(sb, this.code, ')');
    }

    /**
     * Empty holder behind Companion; fromBundle only checks that it is non-null.
     */
    public static final class Factory {
    }
}
