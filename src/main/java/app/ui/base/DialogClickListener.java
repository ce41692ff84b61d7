/*
 * Dialog listener whose behavior is chosen by kind. Kinds 0 and 1 both cancel the Dexter
 * permission request held in target. Any other kind runs target as an action if it is not null.
 */
package app.ui.base;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                PermissionToken token = (PermissionToken) this.target;
                token.cancelPermissionRequest();
                break;
            }
            case 1: {
                PermissionToken token = (PermissionToken) this.target;
                token.cancelPermissionRequest();
                break;
            }
            default: {
                // For these kinds, target must be a Function0 or null, or the cast fails; for
                // kinds 0 and 1 it must be a PermissionToken.
                Function0 action = (Function0) this.target;
                if (action != null) {
                    action.invoke();
                }
                break;
            }
        }
    }

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
