/*
 * A text watcher that passes the edited text, as a String, to an optional listener once each edit
 * has been applied.
 */
package app.ui.helpers;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TextChangeWatcher implements TextWatcher {

    public TextChangeWatcher(Function1<? super String, Unit> listener) {
        super();
        this.onTextChanged = (Function1<String, Unit>) listener;
    }


    @Override  // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Function1<String, Unit> listener = this.onTextChanged;
        if(listener != null) {
            // String.valueOf turns a null Editable into the text "null" instead of throwing. A
            // null listener means edits are dropped.
            listener.invoke(String.valueOf(editable));
        }
    }

    /**
     * Does nothing. Only afterTextChanged forwards, so the listener receives the full text after
     * each change, never the partial ranges.
     */
    @Override  // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }


    @Override  // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    public final Function1<String, Unit> onTextChanged;
}
