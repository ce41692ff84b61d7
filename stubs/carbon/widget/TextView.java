// Stands in for Carbon's TextView: a text view whose tints follow its drawable state.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TextView extends android.widget.TextView {

    public static final int[] b0 = {android.R.attr.textColor, android.R.attr.textColorHint};

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Re-applies the text and hint colours for the current state. */
    public static void e(TextView view) {
        view.setTextColor(view.getTextColors());
        view.setHintTextColor(view.getHintTextColors());
    }

    /** Re-applies the background tint for the current state. */
    public static void f(TextView view) {
        view.setBackgroundTintList(view.getBackgroundTintList());
    }
}
