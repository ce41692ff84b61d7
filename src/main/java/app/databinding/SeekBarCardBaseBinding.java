/*
 * Holds a card with a seek bar and two text views inside a ConstraintLayout. It also offers
 * inflate for R.layout.dialog_choose_perimeter through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarCardBaseBinding extends ViewDataBinding {
    public static final int sUnusedId;
    static {
        sUnusedId = 0;
    }
    public final ConstraintLayout container;
    public final CardView card;
    public final SeekBar seekBar;
    public final TextView titleText;
    public final TextView valueText;
    public SeekBarCardBaseBinding(final Object bindingComponent, final View root,
            final ConstraintLayout container, final CardView card,
            final SeekBar seekBar, final TextView titleText,
            final TextView valueText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.card = card;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * The generic result is cast to this type, so a layout whose binding class is not a subclass
     * throws ClassCastException. With attachToRoot true, the inflated view is added to root.
     */
    public static SeekBarCardBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.dialog_choose_perimeter, root,
                attachToRoot);
    }
}
