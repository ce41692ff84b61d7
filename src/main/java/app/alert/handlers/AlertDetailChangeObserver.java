/*
 * Observes two LiveData sources for the alert detail screen, chosen by mode. Mode 0 takes the
 * CurrentUser and shows or hides the dateText view based on the birth date; other modes take a
 * Boolean and pass it to setCollapsed.
 */
package app.alert.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import session.CurrentUser;

import app.databinding.DetailScreenBinding;

import dates.DateUtils2;

import fr.almefen.app.ui.alert.fragments.AlertDetailFragment;

import java.util.Date;

public final class AlertDetailChangeObserver implements Observer {
    public final int mode;
    public final AlertDetailFragment fragment;

    public AlertDetailChangeObserver(AlertDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        int mode = this.mode;
        if (mode != 0) {
            AlertDetailFragment fragment = this.fragment;
            Boolean isChangingSituation = (Boolean) o;
            DetailScreenBinding binding = fragment.binding;
            binding.setCollapsed(isChangingSituation);
            return;
        }
        AlertDetailFragment fragment = this.fragment;
        CurrentUser user = (CurrentUser) o;
        DetailScreenBinding binding = fragment.binding;
        View itinerary = binding.dateText;
        Date birthDate = null;
        if (user != null) {
            birthDate = user.birthDate;
        }
        // Shown only once 18 years have passed since the user's date
        itinerary.setVisibility(birthDate != null && DateUtils2.add(birthDate, 1, 18).compareTo(new Date()) < 0 ? 0 : 8);
    }
}
