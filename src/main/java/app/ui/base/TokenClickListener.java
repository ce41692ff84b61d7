/*
 * Dialog listener whose behavior is chosen by kind. Kind 0 continues the Dexter permission request
 * held in target, and kind 1 cancels it when target is not null. Any other kind runs target as an
 * action when it is not null.
 */
package app.ui.base;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

import kotlin.jvm.functions.Function0;

public final class TokenClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int kind;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                // Kind 0 calls the token without a null check; only kind 1 and the default branch
                // skip a null target.
                PermissionToken token = (PermissionToken) this.target;
                token.continuePermissionRequest();
                break;
            }
            case 1: {
                PermissionToken token = (PermissionToken) this.target;
                if (token != null) {
                    token.cancelPermissionRequest();
                }
                break;
            }
            default: {
                Function0 action = (Function0) this.target;
                if (action != null) {
                    action.invoke();
                }
                break;
            }
        }
    }

    public TokenClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
