/*
 * Abstract binding holder for a card with a seek bar and value and label texts. It also provides a
 * static factory that inflates one specific layout through DataBindingUtil and returns its
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSeekBarCardBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final ConstraintLayout root;
    public final CardView card;
    public final SeekBar slider;
    public final TextView valueText;
    public final TextView labelText;

    static {
        NO_FLAGS = 0;
    }

    public BaseSeekBarCardBinding(Object object, View view, ConstraintLayout constraintLayout, CardView cardView, SeekBar seekBar,
                                     TextView mValueText, TextView mLabelText) {
        super(object, view, NO_FLAGS);


        this.root = constraintLayout;
        this.card = cardView;
        this.slider = seekBar;
        this.valueText = mValueText;
        this.labelText = mLabelText;
    }

    /**
     * DataBindingUtil.inflate returns the generated binding for the named layout, and the generic
     * return type is inferred as this class. When attachToRoot is true, the inflated view is added
     * to root.
     */
    public static BaseSeekBarCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.dialog_create_group_duration, root,
                attachToRoot);
    }
}
