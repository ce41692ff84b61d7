// Stands in for Carbon's title row: a row showing one line of text in bold.
package widget.holder;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

public class PrimaryViewHolder extends ViewHolderBase {
    public PrimaryViewHolder(ViewGroup parent) {
        super(new TextView(parent.getContext()));
        ((TextView) itemView).setTypeface(Typeface.DEFAULT_BOLD);
    }
}
