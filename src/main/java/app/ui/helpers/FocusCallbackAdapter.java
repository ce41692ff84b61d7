/*
 * Adapts a boolean focus callback into a handler that receives the EditText's current text when
 * focus is reported as lost.
 */
package app.ui.helpers;

import android.widget.EditText;

import ah.FocusListener;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FocusCallbackAdapter implements FocusListener {
    public FocusCallbackAdapter(EditText editText, Function1<? super String, Unit> onFocusLostHandler) {
        super();
        this.editText = editText;
        // The unchecked cast holds, since invoke is only ever given a String.
        this.onFocusLost = (Function1<String, Unit>) onFocusLostHandler;
    }


    @Override  // ah.FocusListener
    public final void onFocusChanged(boolean focused) {
        // Fires only when the callback reports focus lost while the EditText still has focus. A
        // null handler is skipped.
        if (!focused && this.editText.hasFocus()) {
            Function1<String, Unit> onFocusLostHandler = this.onFocusLost;
            if (onFocusLostHandler != null) {
                onFocusLostHandler.invoke(this.editText.getText().toString());
            }
        }
    }

    public final EditText editText;
    public final Function1<String, Unit> onFocusLost;
}
