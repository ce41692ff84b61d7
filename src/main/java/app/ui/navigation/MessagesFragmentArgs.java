/*
 * Reads and holds the messages screen's arguments, the chat id and the display name, from the
 * navigation Bundle. fromBundle requires both keys and rejects a null name, so any instance it
 * returns has a non-null name. Equality and hashing use both fields.
 */
package app.ui.navigation;

import android.os.Bundle;

import androidx.lifecycle.k0_2;
import androidx.navigation.NavArgs;

import a.rgpd.rgpd.activity.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

public final class MessagesFragmentArgs implements NavArgs {
    public static final MessagesArgsCompanion Companion = new MessagesArgsCompanion();

    public final int chatId;

    public final String name;

    public MessagesFragmentArgs(int chatId, String name) {
        this.chatId = chatId;
        this.name = name;
    }

    public static final MessagesFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(MessagesFragmentArgs.class.getClassLoader());
        // Presence is checked first because getInt returns 0 for a missing key, which could not be
        // told apart from a real chat id 0.
        if (!bundle.containsKey("chatId")) {
            throw new IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue");
        }
        int chatId = bundle.getInt("chatId");
        if (!bundle.containsKey("name")) {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        String name = bundle.getString("name");
        // The key can exist with a null value, for example after putString("name", null); that is
        // rejected here.
        if (name == null) {
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }
        return new MessagesFragmentArgs(chatId, name);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessagesFragmentArgs)) {
            return false;
        }
        MessagesFragmentArgs messagesFragmentArgs = (MessagesFragmentArgs) obj;
        if (this.chatId != messagesFragmentArgs.chatId) {
            return false;
        }
        return Intrinsics.areEqual(this.name, messagesFragmentArgs.name);
    }

    public final int hashCode() {
        // Same formula as the matching navigation action. For example, chatId 3 adds 93 to the
        // name's hash.
        return this.name.hashCode() + (this.chatId * 31);
    }

    public final String toString() {
        StringBuilder builder = StringBuilderFactory.create("MessagesFragmentArgs(chatId=");
        builder.append(this.chatId);
        builder.append(", name=");
        return k0_2.c(builder, this.name, ')');
    }

    public static final class MessagesArgsCompanion {
    }
}
