/*
 * Checked-change listener for CreateAlertFragment that retitles the form: checked shows the
 * step_citizen string, unchecked shows alert_citizen_title. It reads the fragment's binding
 * directly, so a change arriving before the view is bound throws
 * UninitializedPropertyAccessException naming "binding".
 */
package app.alert.handlers;

import android.widget.CompoundButton;

import app.databinding.FormScreenBinding;

import fr.almefen.app.R;
import fr.almefen.app.ui.alert.fragments.CreateAlertFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CreateAlertCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final CreateAlertFragment fragment;

    public CreateAlertCheckedListener(CreateAlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CreateAlertFragment this_ = fragment;

        int i = CreateAlertFragment.CLASS_INIT;
        Intrinsics.checkNotNullParameter(this_, "this$0");

        FormScreenBinding binding = this_.binding;
        if (binding != null) {
            binding.titleView.setText(this_.getString(isChecked ? R.string.step_citizen : R.string.alert_citizen_title));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
