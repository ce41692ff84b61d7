/*
 * Binds the birthdate update screen to an UpdateBirthdateViewModel, observing the model's user-age
 * and loading LiveData and showing them in two age-choice icons, a progress bar and the submit
 * button. setViewModel and LiveData changes only set dirty bits and request a rebind.
 * executeBindings then reads the current values, registers the LiveData observers and writes the
 * views. Base bits are 0x1 for a user age change, 0x2 for a loading change, 0x4 for a new view
 * model and 0x8 for a full refresh. Bits 0x10 to 0x200 are set within a pass to record which
 * branch each value took.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import fr.almefen.app.ui.login.viewModels.UpdateBirthdateViewModel;

import drawables.DrawableLoader;
import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class UpdateBirthdateFragmentBinding extends BirthdateBindingBase {
  // Maps view ids to their index in the bindings array
  public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();
  static {
    VIEW_ID_INDEXES.put(R.id.content_layout_265, 5);
    VIEW_ID_INDEXES.put(R.id.error_icon, 6);
    VIEW_ID_INDEXES.put(R.id.layout_264, 7);
    VIEW_ID_INDEXES.put(R.id.help, 8);
    VIEW_ID_INDEXES.put(R.id.third_layout, 9);
    VIEW_ID_INDEXES.put(R.id.first_layout, 10);
  }

  public final ImageView adultIcon;

  // Bit flags of the bindings that still have to be applied
  public long dirtyFlags = -1L;

  public final ImageView teenagerIcon;

  public UpdateBirthdateFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Slots 5–10 come from VIEW_ID_INDEXES; slots 0–4 (the layout, two icons, the button and the
    // progress bar) are not listed there.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, VIEW_ID_INDEXES));
  }

  private UpdateBirthdateFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (MaterialButton) bindings[3]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[9]
        , (ContentLoadingProgressBar) bindings[4]
        );
    this.submitButton.setTag(null);
    this.secondLayout.setTag(null);
    this.progressBar.setTag(null);
    this.teenagerIcon = (ImageView) bindings[1];
    this.teenagerIcon.setTag(null);
    this.adultIcon = (ImageView) bindings[2];
    this.adultIcon.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Only the full-refresh bit is set, so the first pass evaluates every branch below.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    UpdateBirthdateViewModel viewModel = this.viewModel;
    boolean userAgeSet = true;
    Boolean viewModelLoadingGetValue = null;
    LiveData viewModelUserAge = null;
    UpdateBirthdateViewModel.UserAge viewModelUserAgeGetValue;
    Drawable teenagerIconDrawable;
    Drawable adultIconDrawable;
    boolean loadingNot;
    boolean progressGone;

    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd means user age (0x1), view model (0x4) or full refresh (0x8), and only then are the
      // icons recomputed.
      long userAgeFlags = dirtyFlags & 0xdL;
      if (userAgeFlags != 0) {
        if (viewModel != null) {
          viewModelUserAge = viewModel.getUserAge();
        } else {
          viewModelUserAge = null;
        }
        // Registers the age LiveData as local field 0, replacing any earlier one, so its changes
        // come back through onFieldChange case 0. Passing null drops the registration.
        updateLiveDataRegistration(0, viewModelUserAge);
        if (viewModelUserAge != null) {
          viewModelUserAgeGetValue = (UpdateBirthdateViewModel.UserAge) viewModelUserAge.getValue();
        } else {
          viewModelUserAgeGetValue = null;
        }
        // A null model, null LiveData or null value makes both flags false, so both icons get the
        // unselected background.
        boolean teenager = viewModelUserAgeGetValue == UpdateBirthdateViewModel.UserAge.teenager;
        boolean adult = viewModelUserAgeGetValue == UpdateBirthdateViewModel.UserAge.adult;
        if (userAgeFlags != 0) {
          dirtyFlags |= teenager ? 0x20L : 0x10L;
        }
        if ((dirtyFlags & 0xdL) != 0) {
          dirtyFlags |= adult ? 0x80L : 0x40L;
        }
        teenagerIconDrawable = teenager
            ? DrawableLoader.getDrawable(this.teenagerIcon.getContext(), R.drawable.ic_option_selected)
            : DrawableLoader.getDrawable(this.teenagerIcon.getContext(), R.drawable.bg_option_unselected_light);
        adultIconDrawable = adult
            ? DrawableLoader.getDrawable(this.adultIcon.getContext(), R.drawable.ic_option_selected)
            : DrawableLoader.getDrawable(this.adultIcon.getContext(), R.drawable.bg_option_unselected_light);
      } else {
        viewModelUserAge = null;
        viewModelUserAgeGetValue = null;
        adultIconDrawable = null;
        teenagerIconDrawable = null;
      }
      LiveData viewModelLoading;
      if (viewModel != null) {
        viewModelLoading = viewModel.getLoading();
      } else {
        viewModelLoading = null;
      }
      // Loading is re-read on any base bit, because both the progress bar and the submit button
      // depend on it.
      updateLiveDataRegistration(1, viewModelLoading);
      if (viewModelLoading != null) {
        viewModelLoadingGetValue = (Boolean) viewModelLoading.getValue();
      }
      // A null loading value counts as not loading, which makes loadingNot true.
      loadingNot = !(viewModelLoadingGetValue == null ? false : viewModelLoadingGetValue.booleanValue());
      if ((dirtyFlags & 0xfL) != 0) {
        // 0x200 records not loading and allows the age check below; 0x100 records loading.
        dirtyFlags |= loadingNot ? 0x200L : 0x100L;
      }
      if ((dirtyFlags & 0xeL) != 0) {
        // progressGone equals loadingNot, so the progress bar is passed to setGone with true when
        // not loading. It is applied only when 0xe (loading, view model or full refresh) is set.
        progressGone = loadingNot;
      } else {
        progressGone = false;
      }
    } else {
      viewModelUserAgeGetValue = null;
      adultIconDrawable = null;
      teenagerIconDrawable = null;
      loadingNot = false;
      progressGone = false;
    }

    // The submit button is only enabled when not loading and an age was chosen
    boolean submitEnabled;
    // Runs only when not loading. The age is read again from the view model here, so a pass
    // started by a loading change alone (bit 0x2), which skipped the icon branch, still checks the
    // current age.
    if ((0x200L & dirtyFlags) != 0) {
      LiveData viewModelUserAge1;
      if (viewModel != null) {
        viewModelUserAge1 = viewModel.getUserAge();
      } else {
        viewModelUserAge1 = viewModelUserAge;
      }
      submitEnabled = false;
      updateLiveDataRegistration(0, viewModelUserAge1);
      // With a null view model the fallback LiveData and value are null too, so userAgeSet becomes
      // false.
      if ((viewModelUserAge1 != null
          ? (UpdateBirthdateViewModel.UserAge) viewModelUserAge1.getValue()
          : viewModelUserAgeGetValue) == null) {
        userAgeSet = false;
      }
    } else {
      submitEnabled = false;
      userAgeSet = false;
    }
    long allFlags = 0xfL & dirtyFlags;
    // Example: loading false and age adult give loadingNot true and userAgeSet true, so the button
    // is enabled. Loading true takes the else branch above, which leaves submitEnabled false and
    // disables the button.
    if (allFlags != 0 && loadingNot) {
      submitEnabled = userAgeSet;
    }

    if (allFlags != 0) {
        this.submitButton.setEnabled(submitEnabled);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        BindingAdapters.setGone(this.progressBar, progressGone);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.teenagerIcon.setBackground(teenagerIconDrawable);
        this.adultIcon.setBackground(adultIconDrawable);
    }
  }

  @Override
  public final boolean m(Object variable) {
    return false;
  }

  @Override
  public final void setViewModel(UpdateBirthdateViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // 0x4 falls under both 0xd and 0xe, so a new view model refreshes the icons, the progress
        // bar and the button.
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only field id 0 marks the age bit dirty. Returning true tells ViewDataBinding that a
        // rebind is needed.
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        // The loading LiveData works the same way and marks bit 0x2.
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

}
