package views;

import android.view.View;

/** View helpers used by the merged click listeners. */
public final class ViewUtils {
    /** Shows the view when visible is true and removes it from the layout (GONE) otherwise. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
