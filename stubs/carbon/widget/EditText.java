// Stands in for Carbon's EditText: an edit text whose tints follow its drawable state.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditText extends android.widget.EditText {

    public static final int[] s0 = {android.R.attr.tint, android.R.attr.backgroundTint};

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Re-applies the drawable tint for the current state. */
    public void m() {
        setCompoundDrawableTintList(getCompoundDrawableTintList());
    }

    /** Re-applies the background tint for the current state. */
    public void o() {
        setBackgroundTintList(getBackgroundTintList());
    }
}
