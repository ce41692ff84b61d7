/*
 * Abstract data-binding holder for a layout with an action button, a progress bar, a message text
 * and a container. The constructor stores each view in a final field for subclasses. A public
 * loading flag sits alongside the views, but nothing in this class reads or writes it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseButtonProgressBinding extends ViewDataBinding {
    /**
     * Passed to the ViewDataBinding constructor as its count of observable local fields. Zero
     * means the base tracks no field for changes.
     */
    public static final int NO_FLAGS;
    public boolean loading;
    public final MaterialButton actionButton;
    public final ConstraintLayout container;
    public final ContentLoadingProgressBar progressBar;
    public final TextView messageText;

    static {
        NO_FLAGS = 0;
    }

    public BaseButtonProgressBinding(Object object, View view, MaterialButton materialButton, ConstraintLayout constraintLayout,
                                        ContentLoadingProgressBar mProgressBar, TextView mMessageText) {
        super(object, view, NO_FLAGS);

        this.actionButton = materialButton;
        this.container = constraintLayout;
        this.progressBar = mProgressBar;
        this.messageText = mMessageText;
    }

}
