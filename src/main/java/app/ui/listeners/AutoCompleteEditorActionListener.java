/*
 * Forwards each editor action id to AutoCompleteEditText.q along with the wrapped field, and
 * returns false so the action is not reported as handled and default handling goes on.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import carbon.widget.AutoCompleteEditText;

public final class AutoCompleteEditorActionListener implements TextView.OnEditorActionListener {
    public final AutoCompleteEditText editText;

    public AutoCompleteEditorActionListener(AutoCompleteEditText autoCompleteEditText) {
        this.editText = autoCompleteEditText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        AutoCompleteEditText.q(this.editText, actionId);
        return false;
    }
}
