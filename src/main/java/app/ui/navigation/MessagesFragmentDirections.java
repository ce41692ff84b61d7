/*
 * Navigation directions out of the messages screen, with one action to the alert detail screen.
 * The action carries a fixed action id and one AlertDTO, which getArguments stores under "alert"
 * as a Parcelable or a Serializable. Equality, hashing and toString depend only on the alert.
 */
package app.ui.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import a.rgpd.rgpd.activity.StringBuilderFactory;

import fr.almefen.app.api.dto.AlertDTO;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import fr.almefen.app.R;

public final class MessagesFragmentDirections {
    public static final MessagesDirectionsCompanion Companion = new MessagesDirectionsCompanion();

    public static final class ActionToAlertDetailFragment implements NavDirections {

        /**
         * Fixed resource id of this action, identical across instances.
         */
        public final int actionId = R.id.action_messagesFragment_to_alertDetailFragment;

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
            // The class check is static, so Parcelable is chosen whenever AlertDTO implements it,
            // even if it also implements Serializable. An AlertDTO with neither throws
            // UnsupportedOperationException here.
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
            // The action id is a constant, so only the alert is compared.
            if (Intrinsics.areEqual(this.alert, actionToAlertDetailFragment.alert)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            // Matches equals, which also uses only the alert.
            return this.alert.hashCode();
        }

        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("ActionMessagesFragmentToAlertDetailFragment(alert=");
            builder.append(this.alert);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class MessagesDirectionsCompanion {
    }
}
