/*
 * Holds a card with a text input and a title inside a ConstraintLayout. It also offers inflate for
 * R.layout.dialog_create_group_accesses through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class TextInputCardBaseBinding extends ViewDataBinding {
    public static final int sNoId;
    static {
        sNoId = 0;
    }
    public final ConstraintLayout container;
    public final CardView card;
    public final TextInputEditText textInput;
    public final TextView titleText;
    public TextInputCardBaseBinding(final Object bindingComponent, final View root,
            final ConstraintLayout container, final CardView card,
            final TextInputEditText textInput, final TextView titleText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.card = card;
        this.textInput = textInput;
        this.titleText = titleText;
    }

    /**
     * The generic result is cast to this type, so a layout whose binding class is not a subclass
     * throws ClassCastException. root may be null when attachToRoot is false.
     */
    public static TextInputCardBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.dialog_create_group_accesses, root,
                attachToRoot);
    }
}
