/*
 * Row-click listener for a popup list that hands the item at the clicked position, read from
 * popup.c, to the menu item listener in popup.d when one is set.
 */
package app.ui.listeners;

import android.view.MenuItem;

import carbon.widget.RecyclerView;

public final class MenuItemClickListener implements RecyclerView.b_2 {
    public final carbon.widget.a_2 popup;

    public MenuItemClickListener(carbon.widget.a_2 popup) {
        this.popup = popup;
    }

    @Override
    public final void a(Object item, int position) {
        carbon.widget.a_2 popup = this.popup;
        MenuItem.OnMenuItemClickListener onMenuItemClickListener = popup.d;
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.onMenuItemClick(popup.c.getItem(position));
        }
        // The popup closes on every click, whether or not a listener was set.
        popup.dismiss();
    }
}
