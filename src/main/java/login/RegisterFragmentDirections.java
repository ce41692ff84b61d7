/*
 * Navigation directions from the register screen. The one action opens the access-code
 * registration screen and passes the phone number under the "phone" key, which
 * RegisterAccessCodeFragmentArgs reads back. Two actions with equal phone strings are equal and
 * share a hash.
 */
package login;

import android.os.Bundle;

import androidx.lifecycle.k0_2;

import a.rgpd.rgpd.activity.StringBuilderFactory;

import fr.almefen.app.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

public final class RegisterFragmentDirections {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public static final class RegisterToRegisterAccessCodeAction implements NavDirections {
        /**
         * Fixed resource id shared by every instance, so it takes no part in equals or hashCode.
         */
        public final int actionId = R.id.action_registerFragment_to_registerAccessCodeFragment;
        public final String phone;

        public RegisterToRegisterAccessCodeAction(String phone) {
            this.phone = phone;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RegisterToRegisterAccessCodeAction)) {
                return false;
            }
            RegisterToRegisterAccessCodeAction registerToRegisterAccessCodeAction = (RegisterToRegisterAccessCodeAction) other;
            if (!Intrinsics.areEqual(this.phone, registerToRegisterAccessCodeAction.phone)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Requires a non-null phone; a null phone throws NullPointerException here.
            return this.phone.hashCode();
        }

        @Override
        public final String toString() {
            return k0_2.c(StringBuilderFactory.start("ActionRegisterFragmentToRegisterAccessCodeFragment(phone="), this.phone, ')');
        }

        public RegisterToRegisterAccessCodeAction() {
            // The empty-string default lines up with the default fromBundle applies when "phone"
            // is missing.
            this("");
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle arguments = new Bundle();
            // A new bundle is built on each call, so callers can change it without affecting this
            // action.
            arguments.putString("phone", this.phone);
            return arguments;
        }
    }
}
