/*
 * Navigation directions out of the profile screen. ProfileToMessagesAction carries a chat id and a
 * display name to the messages destination. It exposes a fixed action id and packs both values
 * into a Bundle when the navigator asks for arguments, and its equality and hashing use the same
 * two values.
 */
package app.ui.home;

import android.os.Bundle;

import androidx.lifecycle.k0_2;
import androidx.navigation.NavDirections;

import a.rgpd.rgpd.activity.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;
import fr.almefen.app.R;

public final class ProfileDirections {

    @org.jetbrains.annotations.NotNull()
    public static final app.ui.home.ProfileDirections.Companion Companion = new app.ui.home.ProfileDirections.Companion();

    public static final class ProfileToMessagesAction implements NavDirections {
        public final int chatId;
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String name;
        public final int actionId;

        public ProfileToMessagesAction(int chatId, @org.jetbrains.annotations.NotNull()
        java.lang.String name) {
            this.chatId = chatId;
            this.name = name;
            // Navigation action id from the profile screen to the messages screen
            this.actionId = R.id.action_profileUserFragment_to_messagesFragment;
        }

        @java.lang.Override()
        public final int getActionId() {
            return actionId;
        }

        @java.lang.Override()
        @org.jetbrains.annotations.NotNull()
        public final android.os.Bundle getArguments() {
            // The keys "chatId" and "name" must match the argument names the messages destination
            // reads. A new Bundle is built on every call.
            Bundle bundle = new Bundle();
            bundle.putInt("chatId", chatId);
            bundle.putString("name", name);
            return bundle;
        }

        @java.lang.Override()
        public final java.lang.String toString() {
            // The text uses the label ActionProfileUserFragmentToMessagesFragment, not this class
            // name, so logs show that label.
            return k0_2.c(StringBuilderFactory.create("ActionProfileUserFragmentToMessagesFragment(chatId=").append(chatId)
                    .append(", name="), name, ')');
        }

        @java.lang.Override()
        public final int hashCode() {
            // actionId is left out of the hash and of equality because every instance holds the
            // same id; for example, chatId 3 with name "a" hashes to 93 + 97 = 190.
            int result = chatId * 31;
            return name.hashCode() + result;
        }

        @java.lang.Override()
        public final boolean equals(@org.jetbrains.annotations.Nullable()
        java.lang.Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProfileToMessagesAction)) {
                return false;
            }
            ProfileToMessagesAction action = (ProfileToMessagesAction) other;
            if (chatId != action.chatId) {
                return false;
            }
            if (!Intrinsics.areEqual(name, action.name)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Empty holder reached through the static Companion field; it declares no members.
     */
    public static final class Companion {
    }
}
