/*
 * Resets the owning DropDown's I0 field to false each time its popup window reports being
 * dismissed.
 */
package app.ui.listeners;

import android.widget.PopupWindow;

import carbon.widget.DropDown;

public final class DropDownDismissListener implements PopupWindow.OnDismissListener {
    public final DropDown dropDown;

    public DropDownDismissListener(DropDown dropDown) {
        this.dropDown = dropDown;
    }

    @Override
    public final void onDismiss() {
        this.dropDown.I0 = false;
    }
}
