/*
 * Describes navigation from the alert detail screen to the messages screen. ActionToMessages
 * carries a chat id and a name, exposes a fixed action id, and packs both values into a Bundle
 * under "chatId" and "name". The outer class and its Companion hold no state.
 */
package app.alert.handlers;

import android.os.Bundle;

import androidx.lifecycle.k0_2;

import a.rgpd.rgpd.activity.StringBuilderFactory;

import fr.almefen.app.R;

import java.util.Objects;

import androidx.navigation.NavDirections;

public final class AlertDetailDirections {
    public static final Companion Companion = new Companion();

    public static final class ActionToMessages implements NavDirections {
        public final int actionId;
        public final int chatId;
        public final String name;

        /**
         * The action id is fixed, so two actions differ only by chatId and name, the two fields
         * equals compares.
         */
        public ActionToMessages(int chatId, String name) {
            this.chatId = chatId;
            this.name = name;
            this.actionId = R.id.action_alert_detail_fragment_to_messages_fragment;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof ActionToMessages) {
                ActionToMessages actionToMessages = (ActionToMessages) obj;
                return this.chatId == actionToMessages.chatId && Objects.equals(this.name, actionToMessages.name);
            }
            return false;
        }

        @Override // navigation.NavigationAction
        public final Bundle getArguments() {
            // A new Bundle is built on each call, so changing the result does not affect this
            // action.
            Bundle bundle = new Bundle();
            bundle.putInt("chatId", this.chatId);
            bundle.putString("name", this.name);
            return bundle;
        }

        @Override // navigation.NavigationAction
        public final int getActionId() {
            return this.actionId;
        }

        public final int hashCode() {
            // E.g. chatId 3 with a name hash h gives h + 93; name must be non-null here because
            // its hashCode is called.
            return this.name.hashCode() + (this.chatId * 31);
        }

        public final String toString() {
            StringBuilder builder = StringBuilderFactory.newBuilder("ActionAlertDetailFragmentToMessagesFragment(chatId=");
            builder.append(this.chatId);
            builder.append(", name=");
            return k0_2.c(builder, this.name, ')');
        }
    }

    public static final class Companion {
    }
}
