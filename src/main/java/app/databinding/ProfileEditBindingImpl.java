/*
 * Binds the progress bar to the view model's view state. setViewModel stores the model and marks
 * bit 1. executeBindings then reads the model's LiveData, registers it in observable slot 0 and
 * passes true to the progress bar adapter only while its value is the Loading instance. Later
 * LiveData changes arrive through onFieldChange, which marks bit 0 and returns true so that
 * another bind is scheduled. The constructor sets bit 2, so a first bind runs even with no view
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.almefen.app.customviews.ViewAvatarUser;
import fr.almefen.app.ui.mySpace.profile.viewModels.ProfileViewModel;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class ProfileEditBindingImpl extends ProfileEditBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 2 to 19. Slots 0 and 1, the root layout and the progress bar, come from
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_avatar, 2);
        sViewsWithIds.put(R.id.password_input_1c3, 3);
        sViewsWithIds.put(R.id.email_input_1c1, 4);
        sViewsWithIds.put(R.id.input_layout_3c0, 5);
        sViewsWithIds.put(R.id.phone_input, 6);
        sViewsWithIds.put(R.id.submit_button, 7);
        sViewsWithIds.put(R.id.text_3f1, 8);
        sViewsWithIds.put(R.id.partner_avatar, 9);
        sViewsWithIds.put(R.id.text_3ef, 10);
        sViewsWithIds.put(R.id.fourth_container, 11);
        sViewsWithIds.put(R.id.text_41f, 12);
        sViewsWithIds.put(R.id.text_420, 13);
        sViewsWithIds.put(R.id.text_3ee, 14);
        sViewsWithIds.put(R.id.list_338, 15);
        sViewsWithIds.put(R.id.second_container, 16);
        sViewsWithIds.put(R.id.first_container_258, 17);
        sViewsWithIds.put(R.id.third_container_266, 18);
        sViewsWithIds.put(R.id.text_437, 19);
    }

    public long dirtyFlags = -1L;

    public ProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sViewsWithIds));
    }

    // The views are looked up once and handed over here.
    private ProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton) bindings[7],
                (ConstraintLayout) bindings[0],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[1],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[6],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[11],
                (RecyclerView) bindings[15],
                (TextInputLayout) bindings[5],
                (TextView) bindings[14],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[19],
                (ViewAvatarUser) bindings[2],
                (ViewAvatarUser) bindings[9]);
        // Clears the tags of the two tag-filled slots.
        rootLayout.setTag(null);
        progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 marks the first bind, which runs with a null view model unless setViewModel is
            // called first.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Taking and resetting the flags under the lock keeps bits that are set during binding
            // for the next pass.
            dirtyFlags = 0L;
        }
        boolean isLoading = false;
        LiveData<ProfileViewModel.ViewState> viewState;
        ProfileViewModel viewModelInstance = viewModel;

        // Bit 0: view state changed, bit 1: view model changed, bit 2: full rebind.
        long bindingMask = flags & 7L;
        ProfileViewModel.ViewState viewStateValue = null;

        if (bindingMask != 0L) {
            if (viewModelInstance != null) {
                // getViewState is called again on every bind, so a model that returns a new
                // LiveData gets that LiveData registered.
                viewState = viewModelInstance.getViewState();
            } else {
                viewState = null;
            }
            // Replaces whatever was registered in slot 0 and unregisters it when viewState is
            // null. LiveData updates reach this binding only while a lifecycle owner is set on it.
            updateLiveDataRegistration(0, viewState);
            if (viewState != null) {
                viewStateValue = (ProfileViewModel.ViewState) viewState.getValue();
            }
            // The value is compared by reference with the singleton. A null model, a null LiveData
            // value or any other state gives false, as on the first bind before setViewModel.
            isLoading = viewStateValue == ProfileViewModel.ViewState.Loading.INSTANCE;
        }
        if (bindingMask != 0L) {
            BindingAdapters.setVisibleFlag(progressBar, isLoading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0, the view state LiveData, is the only registered slot. Any other id returns
        // false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelViewState((LiveData<ProfileViewModel.ViewState>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelViewState(final LiveData<ProfileViewModel.ViewState> liveData, final int fieldId) {
        // LiveData listeners report fieldId 0 for a value change. Returning true makes the base
        // request a rebind, and bit 0 makes the next mask non-zero.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean m(final Object variable) {
        return false;
    }

    @Override
    public final void setViewModel(ProfileViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // Bit 1 alone is enough to enter the binding branch, which re-reads the LiveData from
            // the new model.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
