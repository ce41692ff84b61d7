/*
 * Base binding for a form with an action button, a content-loading progress bar, three linear
 * containers, five text views and a loading flag. The constructor stores the views it is given.
 * setLoading is left to a subclass, which decides how the flag reaches the views, and inflate
 * builds the layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LoginActionsBindingBase extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    /**
     * Starts false. Changing it directly, without setLoading, does not by itself mark anything for
     * rebinding.
     */
    public boolean loading;

    public final MaterialButton actionButton;

    public final androidx.core.widget.ContentLoadingProgressBar progressBar;

    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    public final LinearLayout thirdContainer;

    public final TextView errorText;

    public final TextView hintText;

    public final TextView messageText;

    public final TextView titleText;

    public final TextView valueText;

    static {
        DEFAULT_INDEX = 0;
    }

    public LoginActionsBindingBase(final Object bindingComponent, final View view, final MaterialButton actionButton,
                                   final androidx.core.widget.ContentLoadingProgressBar progressBar,
                                   final LinearLayout firstContainer, final LinearLayout secondContainer,
                                   final LinearLayout thirdContainer, final TextView errorText,
                                   final TextView hintText, final TextView messageText, final TextView titleText,
                                   final TextView valueText) {

        // Reserves no observable slots, because loading is a plain field and not an observed
        // value.
        super(bindingComponent, view, 0);

        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.errorText = errorText;
        this.hintText = hintText;
        this.messageText = messageText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setLoading(boolean loading);

    public static LoginActionsBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        // The generic return casts the result to this type, so the layout's generated binding must
        // extend this class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.fragment_create_group_options, root,
                attachToRoot);
    }
}
