/*
 * Navigation directions out of the conversations screen, one nested class per destination. Each
 * action pairs a fixed action id with the arguments it packs into a Bundle. The alert detail
 * screen gets one AlertDTO under "alert", and the messages screen gets chatId and name. Equality
 * and hashing use only the arguments, so two actions built with equal arguments compare equal. The
 * companion is empty and offers no factory methods.
 */
package app.ui.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.k0_2;
import androidx.navigation.NavDirections;

import a.rgpd.rgpd.activity.StringBuilderFactory;

import fr.almefen.app.api.dto.AlertDTO;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import fr.almefen.app.R;

public final class ConversationsFragmentDirections {
    public static final ConversationsDirectionsCompanion Companion = new ConversationsDirectionsCompanion();

    public static final class ActionToAlertDetailFragment implements NavDirections {

        /**
         * Resource id of the navigation action. It is the same for every instance, which is why
         * equals and hashCode ignore it.
         */
        public final int actionId = R.id.action_conversationsFragment_to_alertDetailFragment;

        public final AlertDTO alert;

        public ActionToAlertDetailFragment(AlertDTO alertDTO) {
            this.alert = alertDTO;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            Object obj = this.alert;
            // The branch depends on the AlertDTO class, not on the instance, so every call takes
            // the same path. Parcelable wins when both interfaces are implemented. If neither
            // applies, the failure appears only when navigation asks for the arguments.
            if (Parcelable.class.isAssignableFrom(AlertDTO.class)) {
                bundle.putParcelable("alert", (Parcelable) obj);
            } else if (Serializable.class.isAssignableFrom(AlertDTO.class)) {
                bundle.putSerializable("alert", (Serializable) obj);
            } else {
                throw new UnsupportedOperationException(AlertDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToAlertDetailFragment)) {
                return false;
            }
            ActionToAlertDetailFragment actionToAlertDetailFragment = (ActionToAlertDetailFragment) obj;
            // Only the alert decides equality; the action id cannot differ between instances.
            if (Intrinsics.areEqual(this.alert, actionToAlertDetailFragment.alert)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return this.alert.hashCode();
        }

        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("ActionConversationsFragmentToAlertDetailFragment(alert=");
            builder.append(this.alert);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class ActionToMessagesFragment implements NavDirections {

        public final int actionId = R.id.action_conversationsFragment_to_messagesFragment;

        public final int chatId;

        public final String name;

        public ActionToMessagesFragment(int chatId, String name) {
            this.chatId = chatId;
            this.name = name;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // These keys must match the ones MessagesFragmentArgs.fromBundle reads, or the
            // messages screen rejects the bundle.
            bundle.putInt("chatId", this.chatId);
            bundle.putString("name", this.name);
            return bundle;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToMessagesFragment)) {
                return false;
            }
            ActionToMessagesFragment actionToMessagesFragment = (ActionToMessagesFragment) obj;
            // The cheap int comparison runs first, and the name is compared only when the ids
            // match.
            if (this.chatId != actionToMessagesFragment.chatId) {
                return false;
            }
            return Intrinsics.areEqual(this.name, actionToMessagesFragment.name);
        }

        public final int hashCode() {
            // Combines both fields. For example, chatId 2 and name "a" give 97 + 62 = 159.
            return this.name.hashCode() + (this.chatId * 31);
        }

        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("ActionConversationsFragmentToMessagesFragment(chatId=");
            builder.append(this.chatId);
            builder.append(", name=");
            return k0_2.c(builder, this.name, ')');
        }
    }

    public static final class ConversationsDirectionsCompanion {
    }
}
