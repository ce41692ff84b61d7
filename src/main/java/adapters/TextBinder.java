/*
 * Checks identity first, then characters only, before calling setText.
 */
package adapters;

import android.widget.TextView;

/**
 * Sets a bound text, leaving the view alone when the text is unchanged (so an edit keeps its cursor).
 */
public final class TextBinder {
    private TextBinder() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Null against an empty view counts as unchanged.
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // toString drops styling, so an equal text with new styling is still skipped.
        if (text != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
