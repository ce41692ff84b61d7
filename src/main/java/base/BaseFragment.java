/*
 * Gives every screen shared helpers built on the fragment's own view and activity. Navigation goes
 * through the NavController found from this fragment, messages are Snackbars on the root view, and
 * dialogs use requireContext. Most helpers call require methods, so they must run while the
 * fragment is attached. Messages and the keyboard fallback also need the fragment's view to exist.
 */
package base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.PermissionToken;

import app.ui.base.HiltFragment;
import app.ui.base.TokenClickListener;
import fr.almefen.app.R;

/**
 * Base of the app's screens: Hilt injection (from HiltFragment), navigation and the messages shown
 * at the bottom of the screen.
 */
public abstract class BaseFragment extends HiltFragment {

    /**
     * Hook run by screens right after their binding is inflated; screens needing more override it.
     */
    public void setupView() {
    }

    public void navigate(NavDirections directions) {
        // findNavController walks up to the enclosing NavHostFragment and throws an
        // IllegalStateException if there is none.
        NavHostFragment.findNavController(this).navigate(directions);
    }

    public void navigateBack() {
        // popBackStack returns false and changes nothing when there is no entry to pop.
        NavHostFragment.findNavController(this).popBackStack();
    }

    public void closeScreen() {
        navigateBack();
    }

    public void dismissTutorial() {
        navigateBack();
    }

    public void onBackPressed() {
        // Going through the dispatcher lets registered back callbacks receive the event before the
        // activity's default handling.
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    public void openUrl(String url) {
        // startActivity throws an ActivityNotFoundException when no app can open the URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void hideSoftKeyboard() {
        View view = requireActivity().getCurrentFocus();
        if (view == null) {
            // When nothing has focus, the root view still supplies a window token for the input
            // manager.
            view = requireView();
        }
        InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showMessage(String message) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Shows the message on a background of the given color resource.
     */
    public void showMessage(String message, int colorRes) {
        Snackbar snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(ContextCompat.getColor(requireContext(), colorRes));
        snackbar.show();
    }

    public void showColoredMessage(String message, int colorRes) {
        showMessage(message, colorRes);
    }

    public void showError(String message) {
        showMessage(message, android.R.color.holo_red_light);
    }

    public void showErrorMessage(String message) {
        showError(message);
    }

    public void showSuccess(String message) {
        showMessage(message, android.R.color.holo_green_light);
    }

    public void showSuccessMessage(String message) {
        showSuccess(message);
    }

    /** A plural string, with its own string for a count of 0 (plural rules send 0 to "other" in many locales). */
    public String getPluralString(int pluralRes, int zeroRes, int count, Object... formatArgs) {
        // formatArgs are used only for nonzero counts. A count of 0 gives the zeroRes string as it
        // is, while a count of 3 picks the locale's plural form for 3 and fills in the args.
        return count == 0 ? getString(zeroRes) : getResources().getQuantityString(pluralRes, count, formatArgs);
    }

    /** Explains why a permission is needed; OK continues the request, cancel ends it. */
    public void showPermissionRationale(PermissionToken token, String message) {
        // Every way out answers the token: the buttons do it through TokenClickListener, and back
        // or outside taps do it through the cancel listener.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.permissions)
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), new TokenClickListener(token, 0))
                .setNegativeButton(getString(R.string.cancel), new TokenClickListener(token, 1))
                .setOnCancelListener(dialog -> token.cancelPermissionRequest())
                .show();
    }
}
