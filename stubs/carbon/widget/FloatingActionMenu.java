// Stands in for Carbon's FloatingActionMenu (Carbon is not served): the actions shown above a floating action button.
package carbon.widget;

import android.view.View;

public class FloatingActionMenu {
    public final View content;

    public FloatingActionMenu(View content) {
        this.content = content;
    }

    /** Opens the menu when it is closed and closes it when it is open. */
    public void b() {
        content.setVisibility(content.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
