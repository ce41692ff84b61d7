/*
 * Navigation arguments for the group detail screen: a required group DTO and an optional flag for
 * arriving from joining a group. fromBundle reads and validates them from a Bundle. equals and
 * hashCode compare both fields, so two argument sets match only when the DTOs are equal and the
 * flags agree.
 */
package app.groups.ui;

import android.os.Bundle;
import android.os.Parcelable;

import a.rgpd.rgpd.activity.BooleanToStringHelper;
import a.rgpd.rgpd.activity.StringBuilderFactory;

import fr.almefen.app.api.dto.GroupDTO;

import java.io.Serializable;
import java.util.Objects;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class GroupDetailFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion();
    public final boolean fromJoinGroup;
    public final GroupDTO groupDto;

    public GroupDetailFragmentArgs(GroupDTO groupDTO, boolean z) {
        this.groupDto = groupDTO;
        this.fromJoinGroup = z;
    }

    public static GroupDetailFragmentArgs fromBundle(Bundle bundle) {
        boolean z;
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader so that a parcelled GroupDTO can be rebuilt from the bundle.
        bundle.setClassLoader(GroupDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fromJoinGroup")) {
            z = bundle.getBoolean("fromJoinGroup");
        } else {
            // A missing key defaults the flag to false; only groupDto is required.
            z = false;
        }
        if (!bundle.containsKey("groupDto")) {
            throw new IllegalArgumentException("Required argument \"groupDto\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(GroupDTO.class) || Serializable.class.isAssignableFrom(GroupDTO.class)) {
            GroupDTO groupDTO = (GroupDTO) bundle.get("groupDto");
            if (groupDTO != null) {
                // Present and non-null is the only path that returns arguments; a missing or null
                // value throws IllegalArgumentException.
                return new GroupDetailFragmentArgs(groupDTO, z);
            }
            throw new IllegalArgumentException("Argument \"groupDto\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(GroupDTO.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupDetailFragmentArgs)) {
            return false;
        }
        GroupDetailFragmentArgs groupDetailFragmentArgs = (GroupDetailFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.groupDto, groupDetailFragmentArgs.groupDto) || this.fromJoinGroup != groupDetailFragmentArgs.fromJoinGroup) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: a DTO hash of 10 with fromJoinGroup true gives 10*31 + 1 = 311. Dereferences
        // groupDto, so it needs a non-null DTO, which fromBundle guarantees but the constructor
        // does not check.
        return (this.fromJoinGroup ? 1 : 0) + (this.groupDto.hashCode() * 31);
    }

    public final String toString() {
        return BooleanToStringHelper.finish(StringBuilderFactory.create("GroupDetailFragmentArgs(groupDto=").append(this.groupDto).append(", fromJoinGroup="), this.fromJoinGroup, ')');
    }

    public static final class Companion {
    }
}
