/*
 * Holds the views of a birthdate screen (a submit button, three constraint layouts and a
 * content-loading progress bar) and a public view model reference that starts null. Concrete
 * bindings pass the views in through the constructor and implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import fr.almefen.app.ui.login.viewModels.UpdateBirthdateViewModel;

public abstract class BirthdateBindingBase extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    public UpdateBirthdateViewModel viewModel;

    public final MaterialButton submitButton;

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final ConstraintLayout thirdLayout;

    public final androidx.core.widget.ContentLoadingProgressBar progressBar;

    static {
        DEFAULT_INDEX = 0;
    }

    public BirthdateBindingBase(final Object bindingComponent, final View view, final MaterialButton submitButton,
                                final ConstraintLayout firstLayout, final ConstraintLayout secondLayout,
                                final ConstraintLayout thirdLayout, final androidx.core.widget.ContentLoadingProgressBar progressBar) {

        // The 2 is the number of local observable slots ViewDataBinding reserves for this binding,
        // in which observed values such as LiveData are registered by index.
        super(bindingComponent, view, 2);

        this.submitButton = submitButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(UpdateBirthdateViewModel viewModel);
}
