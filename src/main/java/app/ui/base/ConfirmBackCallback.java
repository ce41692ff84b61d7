/*
 * Back-press callback, enabled from construction, that runs the given action on each back press.
 * When the action is null it does nothing, and the press is not passed on.
 */
package app.ui.base;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ConfirmBackCallback extends OnBackPressedCallback {

    @Override
    public final void handleOnBackPressed() {
        Function0<Unit> action = this.onConfirm;
        if (action != null) {
            action.invoke();
        }
    }

    public ConfirmBackCallback(Function0<Unit> onConfirm) {
        super(true);
        this.onConfirm = onConfirm;
    }

    public final Function0<Unit> onConfirm;
}
