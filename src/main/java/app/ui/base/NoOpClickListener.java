/*
 * Dialog listener that ignores every click; NO_OP is a shared instance for reuse.
 */
package app.ui.base;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener NO_OP = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
