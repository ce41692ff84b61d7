/*
 * Dialog listener that runs its action on every click, ignoring which dialog and which button
 * raised it.
 */
package app.ui.base;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Function0 confirmAction;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.confirmAction.invoke();
    }

    public ConfirmClickListener(Function0 confirmAction) {
        this.confirmAction = confirmAction;
    }
}
