/*
 * State listener that passes each change straight to the input layout's l method, with no edit
 * text involved.
 */
package app.ui.listeners;

import carbon.widget.InputLayout;

public final class InputStateListener implements StateListener {
    public final InputLayout layout;

    public InputStateListener(InputLayout inputLayout) {
        this.layout = inputLayout;
    }

    @Override
    public final void onStateChanged(boolean state) {
        this.layout.l(state);
    }
}
