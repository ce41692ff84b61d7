/*
 * Declares the typed view fields of a form screen: navigation buttons, an input field, a list, a
 * spinner, a switch and text views. It also holds the loading flag that a subclass turns into view
 * updates. The constructor only stores the views it is given. It passes 0 to ViewDataBinding as
 * the number of observed fields, so nothing here reacts to observable changes.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class FormScreenBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final fr.almefen.app.customviews.ViewAppBar appBar;
    public final com.google.android.material.button.MaterialButton backButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;
    public final android.widget.EditText inputField;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final com.google.android.material.button.MaterialButton nextButton;
    public final android.widget.ProgressBar progressBar;
    public final com.google.android.material.button.MaterialButton saveButton;
    public final android.widget.Spinner spinner;
    public final androidx.appcompat.widget.SwitchCompat toggleSwitch;
    public final android.widget.TextView titleView;
    public final android.widget.TextView messageView;

    /**
     * Read by the subclass's executeBindings. Assigning it directly does not mark the binding
     * dirty, so the views change only through setLoading.
     */
    public boolean loading;

    /**
     * The parameter order differs from the field declaration order. The subclass passes array
     * slots in exactly this order, so reordering the parameters here breaks its casts or swaps
     * views of the same type.
     */
    public FormScreenBinding(
            Object bindingComponent,
            android.view.View view,
            com.google.android.material.button.MaterialButton backButton,
            com.google.android.material.button.MaterialButton nextButton,
            com.google.android.material.button.MaterialButton saveButton,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            androidx.constraintlayout.widget.ConstraintLayout emptyLayout,
            android.widget.ProgressBar progressBar,
            android.widget.EditText inputField,
            androidx.recyclerview.widget.RecyclerView listView,
            android.widget.Spinner spinner,
            androidx.appcompat.widget.SwitchCompat toggleSwitch,
            android.widget.TextView titleView,
            android.widget.TextView messageView,
            fr.almefen.app.customviews.ViewAppBar appBar) {
        super(bindingComponent, view, 0);
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.inputField = inputField;
        this.listView = listView;
        this.spinner = spinner;
        this.toggleSwitch = toggleSwitch;
        this.titleView = titleView;
        this.messageView = messageView;
        this.appBar = appBar;
    }

    public abstract void setLoading(boolean value);
}
