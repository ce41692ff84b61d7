/*
 * Handles clicks for two controls of AlertDetailFragment, picked by the action index given at
 * construction. Action 0 opens an options alert with Report and Cancel, but only for a viewer who
 * does not own the alert. Every other index asks the fragment's view model to join the alert chat.
 * Action 0 calls requireActivity, so it throws if the fragment is no longer attached to an
 * activity when the click arrives.
 */
package fr.almefen.app.ui.alert.fragments;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.irozon.alertview.AlertActionStyle;

import fr.almefen.app.R;
import fr.almefen.app.utils.CustomAlerts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AlertDetailClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 means options, and any other value, such as 1, means join
     * chat.
     */
    public final int action;
    public final AlertDetailFragment fragment;

    public AlertDetailClickListener(AlertDetailFragment alertDetailFragment, int i) {
        this.action = i;
        this.fragment = alertDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AlertDetailFragment alertDetailFragment = this.fragment;
                Intrinsics.checkNotNullParameter(alertDetailFragment, "this$0");
                Object d = alertDetailFragment.getViewModel().isOwnerLive().getValue();
                // The ownership flag must already hold a value; if it is still null, checkNotNull
                // throws instead of treating the viewer as a non-owner.
                Intrinsics.checkNotNull(d);
                // An owner's tap does nothing: the method returns without showing any alert.
                if (!((Boolean) d).booleanValue()) {
                    FragmentActivity requireActivity = alertDetailFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    String string = alertDetailFragment.getString(R.string.global_options);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.global_options)");
                    CustomAlerts.AlertActionItem[] alertActionItemArr = new CustomAlerts.AlertActionItem[2];
                    String string2 = alertDetailFragment.getString(R.string.global_report);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.global_report)");
                    // Report only hands off to the view model's reportAlert when it is chosen.
                    Function0<Unit> alertDetailFragment$onOptionsTapped$1 = () -> { alertDetailFragment.getViewModel().reportAlert(); return Unit.INSTANCE; };
                    AlertActionStyle alertActionStyle = AlertActionStyle.DEFAULT;
                    alertActionItemArr[0] = new CustomAlerts.AlertActionItem(string2, alertDetailFragment$onOptionsTapped$1, alertActionStyle);
                    String string3 = alertDetailFragment.getString(R.string.global_cancel);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.global_cancel)");
                    Function0<Unit> alertDetailFragment$onOptionsTapped$2 = () -> Unit.INSTANCE;
                    alertActionItemArr[1] = new CustomAlerts.AlertActionItem(string3, alertDetailFragment$onOptionsTapped$2, alertActionStyle);
                    // The alert gets the options title, an empty message and the actions in array
                    // order, Report before Cancel.
                    CustomAlerts.presentBasicAlert(requireActivity, string, "", java.util.Arrays.asList(alertActionItemArr));
                    return;
                }
                return;
            default:
                AlertDetailFragment alertDetailFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(alertDetailFragment2, "this$0");
                alertDetailFragment2.getViewModel().joinAlertChat();
                return;
        }
    }
}
