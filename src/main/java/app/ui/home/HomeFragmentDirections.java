/*
 * Builds the navigation actions that leave the home page, each pairing a fixed destination action
 * id with the arguments that destination needs. Callers get a direction from ActionFactory or by
 * constructing an action class, and the navigation library reads getActionId and getArguments to
 * perform the move. The bundle keys here must therefore match the names the destination reads
 * back, as JoinGroupFragmentArgs and ProfileUserFragmentArgs do for their keys. Every action class
 * compares and hashes by its argument values, so two directions with the same arguments are equal.
 */
package app.ui.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.k0_2;

import fr.almefen.app.api.dto.AlertDTO;
import fr.almefen.app.api.dto.AlertTypeDTO;

import java.io.Serializable;

import a.rgpd.rgpd.activity.BuilderAppender;
import a.rgpd.rgpd.activity.StringBuilderFactory;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;
import fr.almefen.app.R;

public final class HomeFragmentDirections {
    /**
     * Shared stateless factory; it holds no fields, so one instance serves every caller.
     */
    public static final ActionFactory Companion = new ActionFactory();

    public static final class ActionFactory {
        /**
         * Rejects a null alert up front, before any direction object exists.
         */
        public final NavDirections toAlertDetail(AlertDTO alertDTO) {
            Intrinsics.checkNotNullParameter(alertDTO, "alert");
            return new ActionToAlertDetail(alertDTO);
        }

        public final NavDirections toEmptyAction() {
            // Carries no arguments; ActionOnlyNavDirections supplies an empty bundle.
            return new ActionOnlyNavDirections(R.id.action_homePageFragment_to_emptyAction);
        }
    }

    /**
     * Direction to the alert detail screen carrying one non-null alert.
     */
    public static final class ActionToAlertDetail implements NavDirections {

        public final int actionId;

        public final AlertDTO alert;

        public ActionToAlertDetail(AlertDTO alertDTO) {
            Intrinsics.checkNotNullParameter(alertDTO, "alert");
            this.alert = alertDTO;
            this.actionId = R.id.action_homePageFragment_to_alertDetailFragment;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The branch is picked from AlertDTO's declared type, not from the instance, so every
            // alert takes the same path; if AlertDTO implemented neither interface, every call
            // would throw.
            if (Parcelable.class.isAssignableFrom(AlertDTO.class)) {
                bundle.putParcelable("alert", this.alert);
            } else if (Serializable.class.isAssignableFrom(AlertDTO.class)) {
                bundle.putSerializable("alert", (Serializable) (Object) this.alert);
            } else {
                throw new UnsupportedOperationException(AlertDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToAlertDetail)) {
                return false;
            }
            // areEqual delegates to the alert's own equals, so equality depends on how AlertDTO
            // defines it.
            if (!Intrinsics.areEqual(this.alert, ((ActionToAlertDetail) obj).alert)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Agrees with equals as long as AlertDTO keeps its own equals and hashCode consistent.
            return this.alert.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = StringBuilderFactory.create("ActionHomeFragmentToAlertDetailFragment(alert=");
            sb.append(this.alert);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Direction to the alert creation screen; unlike the alert detail action, the constructor does
     * not check the alert type for null.
     */
    public static final class ActionToCreateAlert implements NavDirections {

        public final int actionId;

        public final AlertTypeDTO alertType;

        public ActionToCreateAlert(AlertTypeDTO alertTypeDTO) {
            this.alertType = alertTypeDTO;
            this.actionId = R.id.action_homePageFragment_to_createAlertFragment;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Same type-based choice as in the alert detail action, stored under the key
            // alertType.
            if (Parcelable.class.isAssignableFrom(AlertTypeDTO.class)) {
                bundle.putParcelable("alertType", this.alertType);
            } else if (Serializable.class.isAssignableFrom(AlertTypeDTO.class)) {
                bundle.putSerializable("alertType", (Serializable) (Object) this.alertType);
            } else {
                throw new UnsupportedOperationException(AlertTypeDTO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToCreateAlert)) {
                return false;
            }
            // Two actions whose alert types are both null compare equal.
            if (!Intrinsics.areEqual(this.alertType, ((ActionToCreateAlert) obj).alertType)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.alertType.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = StringBuilderFactory.create("ActionHomeFragmentToCreateAlertFragment(alertType=");
            sb.append(this.alertType);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Direction to the join group screen; the code may be null and is then written to the bundle
     * as null.
     */
    public static final class ActionToJoinGroup implements NavDirections {

        public final int groupId;

        public final String code;

        public ActionToJoinGroup(int groupId, String code) {
            this.groupId = groupId;
            this.code = code;
        }

        @Override
        public final int getActionId() {
            // Returns the action id directly instead of holding it in a field; the value is the
            // same for every instance.
            return R.id.action_homePageFragment_to_joinGroupFragment;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // groupId and code are the keys JoinGroupFragmentArgs.fromBundle requires, so both are
            // always written, even when the code is null.
            bundle.putInt("groupId", this.groupId);
            bundle.putString("code", this.code);
            return bundle;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToJoinGroup)) {
                return false;
            }
            ActionToJoinGroup other = (ActionToJoinGroup) obj;
            if (this.groupId != other.groupId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.code, other.code)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A null code counts as 0, so groupId 2 with no code hashes to 62, and with code "A"
            // it hashes to 62 + 65 = 127.
            int i = this.groupId * 31;
            String str = this.code;
            return i + (str == null ? 0 : str.hashCode());
        }

        @Override
        public final String toString() {
            StringBuilder sb = StringBuilderFactory.create("ActionHomeFragmentToJoinGroupFragment(groupId=");
            sb.append(this.groupId);
            sb.append(", code=");
            return k0_2.c(sb, this.code, ')');
        }
    }

    /**
     * Direction to the messages screen for one chat, carrying the chat id and a display name.
     */
    public static final class ActionToMessages implements NavDirections {

        public final int actionId;

        public final int chatId;

        public final String name;

        public ActionToMessages(int chatId, String name) {
            this.chatId = chatId;
            this.name = name;
            this.actionId = R.id.action_homePageFragment_to_messagesFragment;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("chatId", this.chatId);
            bundle.putString("name", this.name);
            return bundle;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToMessages)) {
                return false;
            }
            ActionToMessages other = (ActionToMessages) obj;
            if (this.chatId != other.chatId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Uses the same 31-based mix as the join group action, with the name hash first: chat
            // 1 named "A" gives 65 + 31 = 96.
            return this.name.hashCode() + (this.chatId * 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = StringBuilderFactory.create("ActionHomeFragmentToMessagesFragment(chatId=");
            sb.append(this.chatId);
            sb.append(", name=");
            return k0_2.c(sb, this.name, ')');
        }
    }

    /**
     * Direction to the user profile screen for one user id.
     */
    public static final class ActionToProfileUser implements NavDirections {

        public final int userId;

        public ActionToProfileUser(int userId) {
            this.userId = userId;
        }

        @Override
        public final int getActionId() {
            return R.id.action_homePageFragment_to_profileUserFragment;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // userId is the key ProfileUserFragmentArgs.fromBundle looks for.
            bundle.putInt("userId", this.userId);
            return bundle;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof ActionToProfileUser) && this.userId == ((ActionToProfileUser) obj).userId;
        }

        @Override
        public final int hashCode() {
            // The id itself serves as the hash, which is consistent with equals comparing only the
            // id.
            return this.userId;
        }

        @Override
        public final String toString() {
            return BuilderAppender.appendAndBuild(StringBuilderFactory.create("ActionHomeFragmentToProfileUserFragment(userId="), this.userId, ')');
        }
    }

    /**
     * Direction to the WelteVik screen carrying a map position as two floats, plus a place name
     * and a country code.
     */
    public static final class ActionToWelteVik implements NavDirections {

        public final float lat;

        public final float lng;

        public final String placeName;

        public final String countryCode;

        public final int actionId;

        public ActionToWelteVik(float lat, float lng, String placeName, String countryCode) {
            this.lat = lat;
            this.lng = lng;
            this.placeName = placeName;
            this.countryCode = countryCode;
            this.actionId = R.id.action_homePageFragment_to_welteVikFragment;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Coordinates are stored and passed as float, which keeps only about seven significant
            // digits.
            bundle.putFloat("lat", this.lat);
            bundle.putFloat("lng", this.lng);
            bundle.putString("placeName", this.placeName);
            bundle.putString("countryCode", this.countryCode);
            return bundle;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToWelteVik)) {
                return false;
            }
            ActionToWelteVik other = (ActionToWelteVik) obj;
            // Boxing to Float makes the comparison use Float.equals, so NaN matches NaN while 0.0f
            // and -0.0f differ, unlike the == operator.
            if (!Intrinsics.areEqual(Float.valueOf(this.lat), Float.valueOf(other.lat))) {
                return false;
            }
            if (!Intrinsics.areEqual(Float.valueOf(this.lng), Float.valueOf(other.lng))) {
                return false;
            }
            if (!Intrinsics.areEqual(this.placeName, other.placeName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // lat and lng are hashed by their float bit patterns (lat times 31, plus lng, times
            // 31). That value and placeName go to BuilderAppender.combineHash, and the countryCode
            // hash is added last. Using bit patterns keeps the hash in line with the Float.equals
            // comparison above.
            return this.countryCode.hashCode() + BuilderAppender.combineHash(this.placeName, (Float.floatToIntBits(this.lng) + (Float.floatToIntBits(this.lat) * 31)) * 31, 31);
        }

        @Override
        public final String toString() {
            StringBuilder sb = StringBuilderFactory.create("ActionHomeFragmentToWelteVikFragment(lat=");
            sb.append(this.lat);
            sb.append(", lng=");
            sb.append(this.lng);
            sb.append(", placeName=");
            sb.append(this.placeName);
            sb.append(", countryCode=");
            return k0_2.c(sb, this.countryCode, ')');
        }
    }
}
