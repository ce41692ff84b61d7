/*
 * Receives the outcome of a multi-permission request made for AlertDetailFragment. When every
 * requested permission is granted, it builds one alert action per emergency number, each placing a
 * phone call to that number. It then appends a Back action and presents them all under the
 * who-to-call title. A report with any denial produces no dialog and no message from this class.
 * When a rationale is needed, the phone-permission text and the permission token go to the
 * fragment's showPermissionRationale.
 */
package fr.almefen.app.ui.alert.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.irozon.alertview.AlertActionStyle;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import fr.almefen.app.R;
import fr.almefen.app.ui.trip.viewModels.EmergencyNumberUI;
import fr.almefen.app.utils.CustomAlerts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AlertDetailPermissionsListener implements MultiplePermissionsListener {
    public final AlertDetailFragment fragment;

    public AlertDetailPermissionsListener(AlertDetailFragment alertDetailFragment) {
        this.fragment = alertDetailFragment;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        Intrinsics.checkNotNullParameter(report, "report");
        // Partial grants fall through here: one denied permission is enough to skip the whole
        // dialog.
        if (report.areAllPermissionsGranted()) {
            final AlertDetailFragment alertDetailFragment = this.fragment;
            Objects.requireNonNull(alertDetailFragment);
            List arrayList = new ArrayList();
            Iterable iterable = (List) alertDetailFragment.getViewModel().getEmergencyNumbers().getValue();
            // A null emergency-number list is tolerated; the dialog then offers only Back.
            if (iterable != null) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    final EmergencyNumberUI emergencyNumberUI = (EmergencyNumberUI) it.next();
                    // ACTION_CALL places the call at once instead of opening the dialer, and needs
                    // the CALL_PHONE permission at runtime; a number of 112 becomes the URI
                    // tel:112.
                    Function0<Unit> alertDetailFragment$emergencyIntent$1$1 = () -> { alertDetailFragment.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + emergencyNumberUI.getNumber()))); return Unit.INSTANCE; };
                    // requireContext throws IllegalStateException if the fragment is detached when
                    // the result arrives.
                    Context requireContext = alertDetailFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    String label = emergencyNumberUI.getLabel(requireContext);
                    AlertActionStyle alertActionStyle = AlertActionStyle.DEFAULT;
                    arrayList.add(new CustomAlerts.AlertActionItem(label, alertDetailFragment$emergencyIntent$1$1, alertActionStyle));
                }
            }
            String string = alertDetailFragment.getString(R.string.global_back);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.global_back)");
            Function0<Unit> alertDetailFragment$emergencyIntent$2 = () -> Unit.INSTANCE;
            AlertActionStyle alertActionStyle2 = AlertActionStyle.DEFAULT;
            // Back is appended after all numbers, so it is always the last action in the list.
            arrayList.add(new CustomAlerts.AlertActionItem(string, alertDetailFragment$emergencyIntent$2, alertActionStyle2));
            FragmentActivity requireActivity = alertDetailFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            String string2 = alertDetailFragment.getString(R.string.alert_who_to_call);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.alert_who_to_call)");
            CustomAlerts.presentBasicAlert(requireActivity, string2, "", arrayList);
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        Intrinsics.checkNotNullParameter(token, "token");
        AlertDetailFragment alertDetailFragment = this.fragment;
        String string = alertDetailFragment.getString(R.string.permissions_phone);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.permissions_phone)");
        // The token is handed on so the fragment's rationale dialog can continue or cancel the
        // pending request.
        alertDetailFragment.showPermissionRationale(token, string);
    }
}
