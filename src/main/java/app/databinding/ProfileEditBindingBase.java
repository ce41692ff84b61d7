/*
 * Base binding for a profile form. It holds a submit button, three text inputs, a text input
 * layout, four linear containers, a list, two avatars, six text views and a content-loading
 * progress bar, plus a public ProfileViewModel reference. The constructor only stores the views,
 * setViewModel is left to a subclass, and inflate builds the layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.almefen.app.customviews.ViewAvatarUser;
import fr.almefen.app.ui.mySpace.profile.viewModels.ProfileViewModel;

public abstract class ProfileEditBindingBase extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    /**
     * Starts null until a view model is set. Writing it directly does not mark anything for
     * rebinding.
     */
    public ProfileViewModel viewModel;

    public final MaterialButton submitButton;

    public final ConstraintLayout rootLayout;

    public final androidx.core.widget.ContentLoadingProgressBar progressBar;

    public final TextInputEditText emailInput;

    public final TextInputEditText nameInput;

    public final TextInputEditText phoneInput;

    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    public final LinearLayout thirdContainer;

    public final LinearLayout fourthContainer;

    public final RecyclerView recyclerView;

    public final TextInputLayout inputLayout;

    public final TextView subtitleText2;

    public final TextView titleText2;

    public final TextView valueText2;

    public final TextView valueText3;

    public final TextView valueText1;

    public final TextView valueText0;

    public final ViewAvatarUser userAvatar;

    public final ViewAvatarUser partnerAvatar;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Text views are passed in the order subtitle, title, then value 2, 3, 1 and 0, so a subclass
     * must line its slots up with this order and not with the digits in the names.
     */
    public ProfileEditBindingBase(final Object bindingComponent, final View view, final MaterialButton submitButton,
                                  final ConstraintLayout rootLayout,
                                  final androidx.core.widget.ContentLoadingProgressBar progressBar,
                                  final TextInputEditText emailInput, final TextInputEditText nameInput,
                                  final TextInputEditText phoneInput, final LinearLayout firstContainer,
                                  final LinearLayout secondContainer, final LinearLayout thirdContainer,
                                  final LinearLayout fourthContainer, final RecyclerView recyclerView,
                                  final TextInputLayout inputLayout, final TextView subtitleText2,
                                  final TextView titleText2, final TextView valueText2, final TextView valueText3,
                                  final TextView valueText1, final TextView valueText0,
                                  final ViewAvatarUser userAvatar, final ViewAvatarUser partnerAvatar) {

        // One observable slot, index 0, is reserved for a value a subclass registers for change
        // tracking.
        super(bindingComponent, view, 1);

        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.recyclerView = recyclerView;
        this.inputLayout = inputLayout;
        this.subtitleText2 = subtitleText2;
        this.titleText2 = titleText2;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText1 = valueText1;
        this.valueText0 = valueText0;
        this.userAvatar = userAvatar;
        this.partnerAvatar = partnerAvatar;
    }

    /**
     * Declared abstract, so the base never stores the view model itself.
     */
    public abstract void setViewModel(ProfileViewModel viewModel);

    public static ProfileEditBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        // The generic return casts the inflated binding to this type, so the layout's generated
        // binding must extend this class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.fragment_profile, root,
                attachToRoot);
    }
}
