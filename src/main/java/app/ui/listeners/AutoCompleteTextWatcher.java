package app.ui.listeners;

import android.text.Editable;

import carbon.widget.AutoCompleteEditText;

/**
 * Only afterTextChanged is overridden; other watcher callbacks come from the base class.
 */
public final class AutoCompleteTextWatcher extends text.TextWatcherAdapter {
    public final AutoCompleteEditText editText;

    @Override
    public final void afterTextChanged(Editable editable) {
        // F0 keeps the last text seen, so r() only runs on a real change
        if (!this.editText.F0.equals(editable.toString())) {
            this.editText.r();
        }
        this.editText.F0 = editable.toString();
    }

    public AutoCompleteTextWatcher(AutoCompleteEditText autoCompleteEditText) {
        this.editText = autoCompleteEditText;
    }
}
