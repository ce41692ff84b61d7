// Stands in for Carbon's Button: a button whose tints follow its drawable state.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Button extends android.widget.Button {

    public static final int[] W = {android.R.attr.tint, android.R.attr.backgroundTint};

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Re-applies the drawable tint for the current state. */
    public void j() {
        setCompoundDrawableTintList(getCompoundDrawableTintList());
    }

    /** Re-applies the background tint for the current state. */
    public void l() {
        setBackgroundTintList(getBackgroundTintList());
    }
}
