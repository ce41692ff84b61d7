// Stands in for Carbon's AutoCompleteEditText: an edit text that completes the typed word inline.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

public class AutoCompleteEditText extends EditText {

    /** The text as it was after the last change. */
    public String F0 = "";

    public AutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An editor action accepts the completion: the caret goes to the end of the text. */
    public static void q(AutoCompleteEditText view, int actionId) {
        if (actionId != EditorInfo.IME_ACTION_NONE) {
            view.setSelection(view.length());
        }
    }

    /** The text changed: the completed part after the caret is dropped until the next match. */
    public void r() {
        int caret = getSelectionEnd();
        if (caret >= 0 && caret < length()) {
            getText().delete(caret, length());
        }
    }
}
