/*
 * State listener that passes each change to the input layout's l method and then hands the stored
 * edit text to its k method, always in that order.
 */
package app.ui.listeners;

import carbon.widget.EditText;
import carbon.widget.InputLayout;

public final class InputEditStateListener implements StateListener {
    public final InputLayout layout;
    public final EditText text;

    public InputEditStateListener(InputLayout inputLayout, EditText editText) {
        this.layout = inputLayout;
        this.text = editText;
    }

    @Override
    public final void onStateChanged(boolean state) {
        this.layout.l(state);
        this.layout.k(this.text);
    }
}
