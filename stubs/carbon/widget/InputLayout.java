// Stands in for Carbon's InputLayout: a frame around an edit text showing its validity and length.
package carbon.widget;

import android.content.Context;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InputLayout extends FrameLayout {

    public static int p0;

    /** The edit text's transformation kept while a password is shown in clear. */
    public TransformationMethod o0;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the error state while the input is not valid. */
    public void l(boolean valid) {
        setActivated(!valid);
    }

    /** Describes the input's length, as a counter would show it. */
    public void k(android.widget.EditText editText) {
        setContentDescription(String.valueOf(editText.length()));
    }
}
