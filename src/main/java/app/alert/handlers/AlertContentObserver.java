/*
 * Copies alert detail data from LiveData into the fragment's DetailScreenBinding, with one class
 * serving two observers chosen by mode. Mode 0 receives an AlertDTO and fills the app bar title,
 * creation date and time, map position, coordinates text, author avatar and nickname, victim and
 * injury summary, and description. Any other mode receives a Boolean and passes it to setEditable.
 * Both branches write straight to the fragment's binding, so it must exist before values arrive.
 */
package app.alert.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.databinding.DetailScreenBinding;

import dates.DateUtils2;

import fr.almefen.app.R;
import fr.almefen.app.api.dto.AlertDTO;
import fr.almefen.app.api.dto.AlertTypeCategory;
import fr.almefen.app.api.dto.AlertTypeDTO;
import fr.almefen.app.api.dto.UserDTO;
import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.customviews.ViewAvatarUser;
import fr.almefen.app.ui.alert.fragments.AlertDetailFragment;

import java.util.Arrays;
import java.util.Date;
import java.util.IllegalFormatConversionException;
import java.util.Objects;


public final class AlertContentObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for alert content, any other value for the editable flag.
     */
    public final int mode;
    public final AlertDetailFragment fragment;

    public AlertContentObserver(AlertDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        String typeName;
        int mode = this.mode;
        // Starts true so the description view stays hidden unless a non-blank description is found
        // below.
        boolean descriptionBlank = true;
        if (mode != 0) {
            AlertDetailFragment fragment = this.fragment;
            Boolean isJoiningChat = (Boolean) o;
            DetailScreenBinding binding = fragment.binding;
            binding.setEditable(isJoiningChat);
            return;
        }
        AlertDetailFragment fragment = this.fragment;
        AlertDTO alert = (AlertDTO) o;
        // A null alert returns without changing any view.
        if (alert != null) {
            DetailScreenBinding binding = fragment.binding;
            ViewAppBar appBar = binding.appBar;
            AlertTypeDTO alertType = alert.getAlertType();
            String title = "";
            // Falls back to an empty title when the type or its name is missing.
            if (alertType != null && (typeName = alertType.getName()) != null) {
                title = typeName;
            }
            appBar.setTitle(title);
            TextView dateView = fragment.binding.amountText;
            Date date = alert.getCreatedAt();
            // Both date views read the same createdAt; a null date sets null text, which a
            // TextView shows as empty.
            dateView.setText(date == null ? null : DateUtils2.format(date, "EEEE dd MMMM yyyy"));
            TextView timeView = fragment.binding.subtitleText;
            Date time = alert.getCreatedAt();
            timeView.setText(time == null ? null : DateUtils2.format(time, "HH'h'mm"));
            Double lat = alert.getLat();
            // Missing coordinates default to 0.0 so the map is still positioned, while the
            // coordinates text below shows an empty value instead.
            double latitude = lat == null ? 0.0d : lat.doubleValue();
            Double lng = alert.getLng();
            fragment.showAlertLocation(latitude, lng == null ? 0.0d : lng.doubleValue());
            try {
                Number latValue = alert.getLat();
                // "%.4f" rounds to four decimals, so 48.856613 becomes "48.8566"; String.format
                // uses the default locale, so the decimal separator may be a comma.
                String latText = latValue != null ? String.format("%.4f", Arrays.copyOf(new Object[]{Double.valueOf(latValue.doubleValue())}, 1)) : "";
                Number lngValue = alert.getLng();
                String lngText = "";
                if (lngValue != null) {
                    lngText = String.format("%.4f", Arrays.copyOf(new Object[]{Double.valueOf(lngValue.doubleValue())}, 1));
                }
                // Gives e.g. "Lat: 48.8566; Lng: 2.3522", or "Lat: ; Lng: " when both are missing.
                fragment.binding.statusText.setText("Lat: " + latText + "; Lng: " + lngText);
            } catch (IllegalFormatConversionException unused) {
                // If formatting throws, the coordinates line is hidden rather than shown.
                View latLngView = fragment.binding.statusText;
                latLngView.setVisibility(View.GONE);
            }
            UserDTO user = alert.getUser();
            // Nickname and picture come from the same user, and both are null when the alert has
            // no user; null is passed straight to bindUser and to the price text.
            String nickname = user == null ? null : user.getNickname();
            UserDTO author = alert.getUser();
            String profilePicture = author == null ? null : author.getProfilePicture();
            ViewAvatarUser avatar = fragment.binding.avatarUser;
            avatar.bindUser(profilePicture, nickname, null, false);
            fragment.binding.priceText.setText(nickname);
            // Only Boolean.TRUE selects the victim or injured string; null and false select the
            // witness and not-injured strings.
            String victimText = fragment.getString(Objects.equals(alert.isUserVictim(), Boolean.TRUE) ? R.string.alert_victim : R.string.alert_witness);
            String injuredText = fragment.getString(Objects.equals(alert.isUserInjured(), Boolean.TRUE) ? R.string.alert_injured : R.string.alert_not_injured);
            TextView symptomsView = fragment.binding.detailText;
            String symptoms = "";
            AlertTypeDTO typeOfAlert = alert.getAlertType();
            AlertTypeCategory category = typeOfAlert == null ? null : typeOfAlert.getCategory();
            // SOS alerts hide the summary and set it to empty text; other categories, including a
            // null one, show the two strings joined by ", ".
            if (category == AlertTypeCategory.sos) {
                View hiddenSymptoms = fragment.binding.detailText;
                hiddenSymptoms.setVisibility(View.GONE);
            } else {
                View shownSymptoms = fragment.binding.detailText;
                shownSymptoms.setVisibility(View.VISIBLE);
                symptoms = victimText + ", " + injuredText;
            }
            symptomsView.setText(symptoms);
            fragment.binding.assetNameText.setText(alert.getDescription());
            View descriptionView = fragment.binding.assetNameText;
            String description = alert.getDescription();
            // isBlank treats whitespace-only text as empty, so "   " is hidden too.
            if (description != null && !kotlin.text.StringsKt.isBlank(description)) {
                descriptionBlank = false;
            }
            // 8 and 0 are View.GONE and View.VISIBLE.
            descriptionView.setVisibility(descriptionBlank ? 8 : 0);
        }
    }
}
