/*
 * Holds typed references to the views of a form: name, email and phone inputs, two images, a
 * title, a progress bar, a button, two layouts and an app bar. It also carries the
 * SafePlaceViewModel bound to them. setViewModel is abstract, so a subclass decides how a new
 * model reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.ui.safePlace.viewModels.SafePlaceViewModel;

public abstract class SafePlaceBinding extends ViewDataBinding {

    public static final int BINDING_INDEX = 0;

    public final ViewAppBar appBar;
    public final ImageView avatarImage;
    public final MaterialButton button;
    public final EditText emailField;
    public final EditText nameField;
    public final EditText phoneField;
    public final ImageView placeImage;
    public final ProgressBar progressBar;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutTop;
    public final TextView titleText;

    /**
     * Last model given to the binding; as a Java reference field it stays null until something
     * assigns it.
     */
    public SafePlaceViewModel viewModel;

    public SafePlaceBinding(Object bindingComponent, View view, MaterialButton button, ConstraintLayout layoutTop, ConstraintLayout layoutBottom, ProgressBar progressBar, EditText nameField, EditText emailField, EditText phoneField, ImageView avatarImage, ImageView placeImage, TextView titleText, ViewAppBar appBar) {
        // A local field count of 2 makes the base class keep two slots for observable fields that
        // this binding may watch.
        super(bindingComponent, view, 2);
        // Initialize members with UI views
        this.button = button;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.progressBar = progressBar;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.avatarImage = avatarImage;
        this.placeImage = placeImage;
        this.titleText = titleText;
        this.appBar = appBar;
    }

    public abstract void setViewModel(SafePlaceViewModel viewModel);

}
