/*
 * A focus listener that passes the EditText's current text to one of two optional handlers.
 * onFocusGained runs when focus arrives and onFocusLost runs when it leaves.
 */
package app.ui.helpers;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeAdapter implements View.OnFocusChangeListener {
    public FocusChangeAdapter(Function1 onFocusGained, EditText editText, Function1 onFocusLost) {
        super();
        this.onFocusGained = onFocusGained;
        this.editText = editText;
        this.onFocusLost = onFocusLost;
    }


    @Override  // android.view.View$OnFocusChangeListener
    public final void onFocusChange(View view, boolean focused) {
        Function1 onFocusGained = this.onFocusGained;
        EditText editText = this.editText;
        Function1 onFocusLost = this.onFocusLost;
        // Throws if the EditText is null, before either handler runs.
        Intrinsics.checkNotNullParameter(editText, "$this_onEditingChanged");
        if(focused) {
            // Either handler may be null, in which case that transition is ignored and nothing
            // else happens.
            if(onFocusGained != null) {
                onFocusGained.invoke(editText.getText().toString());
            }
        }
        else if(onFocusLost != null) {
            // The text is read at the moment focus leaves, so the handler gets the final edited
            // value.
            onFocusLost.invoke(editText.getText().toString());
        }
    }

    public final Function1 onFocusGained;
    public final EditText editText;
    public final Function1 onFocusLost;
}
