/*
 * Describes the single navigation action from WelteVikFragment to the PDF screen. An action object
 * holds five values and the generated action id. getArguments packs the values into a new Bundle
 * that the navigation library hands to the destination, where WelteVikPdfFragmentArgs.fromBundle
 * reads them back. equals, hashCode and toString cover the five values but not the action id,
 * which is the same for every instance.
 */
package weltevik;

import android.os.Bundle;

import androidx.lifecycle.k0_2;

import a.rgpd.rgpd.activity.BuilderAppender;
import a.rgpd.rgpd.activity.StringBuilderFactory;

import fr.almefen.app.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class WelteVikFragmentDirections {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /**
     * Opens the PDF screen; the bundle keys here must match those WelteVikPdfFragmentArgs reads.
     */
    public static final class ActionWelteVikFragmentToWelteVikPdfFragment implements NavDirections {

        public final String title;
        public final String description;
        public final int headerImage;
        public final int categId;
        public final String countryCode;
        /**
         * Always set to the one action resource id in the constructor, so it takes no part in
         * equality.
         */
        public final int actionId;

        public ActionWelteVikFragmentToWelteVikPdfFragment(String title, String description, int headerImage,
                                                               int categId, String countryCode) {
            this.title = title;
            this.description = description;
            this.headerImage = headerImage;
            this.categId = categId;
            this.countryCode = countryCode;
            this.actionId = R.id.action_welteVikFragment_to_welteVikPdfFragment;
        }

        public final int hashCode() {
            // The hash is built left to right with multiplier 31: title first, then description
            // through addHash, then headerImage and categId added as raw ints, then countryCode's
            // hash. Int overflow wraps without error.
            int result = this.title.hashCode() * 31;
            result = ((BuilderAppender.addHash(this.description, result, 31) + this.headerImage) * 31
                    + this.categId) * 31;
            return this.countryCode.hashCode() + result;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ActionWelteVikFragmentToWelteVikPdfFragment)) {
                return false;
            } else {
                ActionWelteVikFragmentToWelteVikPdfFragment otherAction = (ActionWelteVikFragmentToWelteVikPdfFragment) other;
                if (!Intrinsics.areEqual(this.title, otherAction.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.description, otherAction.description)) {
                    return false;
                } else if (this.headerImage != otherAction.headerImage) {
                    return false;
                } else {
                    if (this.categId != otherAction.categId) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.countryCode, otherAction.countryCode)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        }

        public final String toString() {
            StringBuilder sb = StringBuilderFactory.create("ActionWelteVikFragmentToWelteVikPdfFragment(title=");
            sb.append(this.title);
            sb.append(", description=");
            sb.append(this.description);
            sb.append(", headerImage=");
            sb.append(this.headerImage);
            sb.append(", categId=");
            sb.append(this.categId);
            sb.append(", countryCode=");
            return k0_2.c(sb, this.countryCode, ')');
        }

        @Override
        public final Bundle getArguments() {
            // A fresh Bundle is made per call, so changes a caller makes to one result do not
            // reach later calls. A null title, description or countryCode is stored as a null
            // mapping, which WelteVikPdfFragmentArgs.fromBundle rejects even though the key is
            // present.
            Bundle bundle = new Bundle();
            bundle.putString("title", this.title);
            bundle.putString("description", this.description);
            bundle.putInt("headerImage", this.headerImage);
            bundle.putInt("categId", this.categId);
            bundle.putString("countryCode", this.countryCode);
            return bundle;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }
    }
}
