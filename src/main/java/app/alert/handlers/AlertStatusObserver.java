/*
 * Toggles alert detail views from Boolean LiveData, with the mode chosen at construction. Mode 0
 * treats the value as a done flag: when true it shows cardView and hides contentLayout and
 * imageView, and when false it does the reverse. Other modes pass the value to setLoading.
 */
package app.alert.handlers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.DetailScreenBinding;

import fr.almefen.app.ui.alert.fragments.AlertDetailFragment;

public final class AlertStatusObserver implements Observer {
    public final int mode;
    public final AlertDetailFragment fragment;

    public AlertStatusObserver(AlertDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        int mode = this.mode;
        if (mode != 0) {
            AlertDetailFragment fragment = this.fragment;
            Boolean isCallingEmergency = (Boolean) o;
            DetailScreenBinding binding = fragment.binding;
            binding.setLoading(isCallingEmergency);
            return;
        }
        AlertDetailFragment fragment = this.fragment;
        // The value is unboxed in the conditions below, so null would throw NullPointerException.
        Boolean isDone = (Boolean) o;
        DetailScreenBinding binding = fragment.binding;
        View doneCard = binding.cardView;
        // Starts as visible and changes to GONE only for a done alert, matching the contentLayout
        // rule above.
        int visibility = View.VISIBLE;
        doneCard.setVisibility(isDone ? View.VISIBLE : View.GONE);
        DetailScreenBinding messageBinding = fragment.binding;
        View messageLayout = messageBinding.contentLayout;
        messageLayout.setVisibility(isDone ? View.GONE : View.VISIBLE);
        DetailScreenBinding optionsBinding = fragment.binding;
        View options = optionsBinding.imageView;
        if (isDone) {
            visibility = View.GONE;
        }
        options.setVisibility(visibility);
    }
}
