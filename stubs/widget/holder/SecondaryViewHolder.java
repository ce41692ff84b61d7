// Stands in for Carbon's text row: a row showing one line of text.
package widget.holder;

import android.view.ViewGroup;
import android.widget.TextView;

public class SecondaryViewHolder extends ViewHolderBase {
    public SecondaryViewHolder(ViewGroup parent) {
        super(new TextView(parent.getContext()));
    }
}
