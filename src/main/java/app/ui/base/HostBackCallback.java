package app.ui.base;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import androidx.navigation.fragment.NavHostFragment;

import base.BaseFragment;

/**
 * Hands the back press to the activity once the navigation stack has nothing left to pop.
 */
public final class HostBackCallback extends OnBackPressedCallback {

    @Override
    public final void handleOnBackPressed() {
        // The callback is disabled before forwarding the back press to the activity, so that press
        // goes to the next handler instead of back into this one.
        if (!NavHostFragment.findNavController(host).popBackStack()) {
            this.setEnabled(false);
            ComponentActivity activity = host.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }

    }

    public HostBackCallback(BaseFragment host) {
        super(true);
        this.host = host;
    }

    public final BaseFragment host;
}
