/*
 * Handles two buttons on the alert detail screen, chosen by mode. A non-zero mode requests
 * CALL_PHONE through Dexter and hands the outcome to AlertDetailPermissionsListener, while mode 0
 * opens the GPS chooser for the coordinates in the fragment's navigation args.
 */
package app.alert.handlers;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.Dexter;

import fr.almefen.app.ui.alert.fragments.AlertDetailFragment;
import fr.almefen.app.ui.alert.fragments.AlertDetailPermissionsListener;
import fr.almefen.app.utils.CustomAlerts;

public final class AlertDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDetailFragment fragment;

    public AlertDetailClickListener(AlertDetailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        if (mode != 0) {
            AlertDetailFragment fragment = this.fragment;
            // check() starts the request; everything after the user answers happens in
            // AlertDetailPermissionsListener.
            Dexter.withContext(fragment.getContext()).withPermissions("android.permission.CALL_PHONE").withListener(new AlertDetailPermissionsListener(fragment)).check();
            return;
        }
        AlertDetailFragment fragment = this.fragment;
        Double lat = fragment.getArgs().alert.getLat();
        // Unlike the map display, which falls back to 0.0, a missing latitude or longitude makes
        // the click do nothing.
        if (lat == null) {
            return;
        }
        double latitude = lat.doubleValue();
        Double lng = fragment.getArgs().alert.getLng();
        if (lng == null) {
            return;
        }
        double longitude = lng.doubleValue();
        // requireActivity and requireContext throw IllegalStateException if the fragment is not
        // attached.
        FragmentActivity activity = fragment.requireActivity();
        Context context = fragment.requireContext();
        CustomAlerts.presentGps(activity, context, latitude, longitude);
    }
}
