// Stands in for Carbon's PopupMenu: a popup listing a menu's items.
package carbon.widget;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupWindow;

public class a_2 extends PopupWindow {

    /** The menu whose items are listed. */
    public Menu c;
    /** Told when an item is tapped. */
    public MenuItem.OnMenuItemClickListener d;
}
