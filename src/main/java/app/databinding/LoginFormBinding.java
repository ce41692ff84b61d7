/*
 * Declares the typed views of a form with an action button, a ContentLoadingProgressBar, a text
 * input and a LinearLayout. It holds the loading flag and inflates itself from
 * fragment_create_group_join through DataBindingUtil.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    public final com.google.android.material.textfield.TextInputEditText inputField;
    public final android.widget.LinearLayout formLayout;

    /**
     * Plain field. The views change only when a subclass's setLoading marks the flag dirty and
     * requests a rebind.
     */
    public boolean loading;

    public LoginFormBinding(
            Object bindingComponent,
            android.view.View view,
            com.google.android.material.button.MaterialButton actionButton,
            androidx.core.widget.ContentLoadingProgressBar progressBar,
            com.google.android.material.textfield.TextInputEditText inputField,
            android.widget.LinearLayout formLayout) {
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.inputField = inputField;
        this.formLayout = formLayout;
    }

    public abstract void setLoading(boolean value);

    /**
     * attachToRoot is passed through unchanged; with false, root only supplies layout parameters.
     */
    public static LoginFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.fragment_create_group_join, root,
                attachToRoot);
    }
}
