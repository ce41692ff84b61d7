/*
 * Prints a fixed marker to standard output whenever a compound button's checked state changes,
 * ignoring the new state.
 */
package app.listeners;

import android.widget.CompoundButton;

public final class DebugCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * One shared instance serves every button, since the listener holds no state.
     */
    public static final DebugCheckedListener instance = new DebugCheckedListener();

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        System.out.println((Object) "ada");
    }
}
