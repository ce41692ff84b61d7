/*
 * Navigation directions out of the group detail screen. ActionGroupDetailToMessages pairs a fixed
 * navigation action id with a chat id and name. getArguments exposes those two values under keys
 * the destination reads.
 */
package app.groups.ui;

import android.os.Bundle;

import androidx.lifecycle.k0_2;

import a.rgpd.rgpd.activity.StringBuilderFactory;

import fr.almefen.app.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class GroupDetailFragmentDirections {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public static final class ActionGroupDetailToMessages implements NavDirections {
        public final int actionId;
        public final int chatId;
        public final String name;

        /**
         * actionId is always the detail-to-messages action, whatever the arguments.
         */
        public ActionGroupDetailToMessages(int i, String str) {
            this.chatId = i;
            this.name = str;
            this.actionId = R.id.action_groupDetailFragment_to_messagesFragment;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionGroupDetailToMessages)) {
                return false;
            }
            ActionGroupDetailToMessages actionGroupDetailToMessages = (ActionGroupDetailToMessages) obj;
            // name is compared with Intrinsics.areEqual, which treats two nulls as equal.
            if (this.chatId != actionGroupDetailToMessages.chatId || !Intrinsics.areEqual(this.name, actionGroupDetailToMessages.name)) {
                return false;
            }
            return true;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The destination must read these same keys, "chatId" and "name".
            bundle.putInt("chatId", this.chatId);
            bundle.putString("name", this.name);
            return bundle;
        }

        public final int hashCode() {
            // Example: chatId 2 with a name hashing to 100 gives 100 + 62 = 162. A null name
            // throws NullPointerException here, though equals accepts it.
            return this.name.hashCode() + (this.chatId * 31);
        }

        public final String toString() {
            return k0_2.c(StringBuilderFactory.create("ActionGroupDetailFragmentToMessagesFragment(chatId=").append(this.chatId).append(", name="), this.name, ')');
        }
    }
}
