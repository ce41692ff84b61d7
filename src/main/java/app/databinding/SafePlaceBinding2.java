/*
 * Binds a safe place form onto SafePlaceBinding and keeps three views in step with a
 * SafePlaceViewModel: the progress bar follows whether uiState holds Loading, and the two option
 * images get a selected or unselected background from safePlaceType. setViewModel sets bit 0x4,
 * while changes to the two LiveData values arrive through onFieldChange and set bits 0x1 and 0x2.
 * executeBindings reads and clears the bits, re-registers the LiveData it reads, and updates only
 * the views whose bits are set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import fr.almefen.app.R;
import fr.almefen.app.ui.safePlace.viewModels.SafePlaceViewModel;

import adapters.BindingAdapters;
import drawables.DrawableLoader;

public final class SafePlaceBinding2 extends SafePlaceBinding {
  public static final SparseIntArray VIEWS_WITH_IDS;

  public long dirtyFlags = -1L;

  static  {
    VIEWS_WITH_IDS =  new SparseIntArray();
    VIEWS_WITH_IDS.put( R.id.container,4) ;
    VIEWS_WITH_IDS.put( R.id.uploadBackgroundOverlay,5) ;
    VIEWS_WITH_IDS.put( R.id.loadingOverlayBinding,6) ;
    VIEWS_WITH_IDS.put( R.id.appBar,7) ;
    VIEWS_WITH_IDS.put( R.id.field,8) ;
    VIEWS_WITH_IDS.put( R.id.fieldName,9) ;
    VIEWS_WITH_IDS.put( R.id.safePlaceName,10) ;
    VIEWS_WITH_IDS.put( R.id.addressField,11) ;
    VIEWS_WITH_IDS.put( R.id.checkbox,12) ;
    VIEWS_WITH_IDS.put( R.id.addressCountry,13) ;
    VIEWS_WITH_IDS.put( R.id.safePlaceNote,14) ;
    VIEWS_WITH_IDS.put( R.id.countryField,15) ;
    VIEWS_WITH_IDS.put( R.id.countryLabel,16) ;
    VIEWS_WITH_IDS.put( R.id.safePlaceCountry,17) ;
    VIEWS_WITH_IDS.put( R.id.safePlacePhone,18) ;
    VIEWS_WITH_IDS.put( R.id.saveSafePlace,19) ;
  }

  public SafePlaceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 20 sizes the array to slots 0 to 19; slots 1 to 3 are absent from the table and are filled
    // from the layout's binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, VIEWS_WITH_IDS));
  }
  private SafePlaceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (com.google.android.material.button.MaterialButton) bindings[19]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
      , (android.widget.ProgressBar) bindings[3]
      , (android.widget.EditText) bindings[12]
      , (android.widget.EditText) bindings[11]
      , (android.widget.EditText) bindings[10]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[9]
      , (fr.almefen.app.customviews.ViewAppBar) bindings[7]
      );
    this.progressBar.setTag(null);
    this.avatarImage.setTag(null);
    this.placeImage.setTag(null);
    android.widget.ScrollView bindingHolder = (android.widget.ScrollView) bindings[0];
    bindingHolder.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x8 is in both masks 0xd and 0xe, so the first pass reads both LiveData values and sets
        // all three views.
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
  public final boolean m(Object variable)  {
    boolean variableSet = false;
      return variableSet;
  }

  @Override
  public final void setViewModel(SafePlaceViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // A new view model dirties both branches at once, since 0x4 is in both 0xd and 0xe.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, 0 for
    // uiState and 1 for safePlaceType; any other id is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUiState((LiveData) object, fieldId);
      case 1 :
        return onChangeViewModelSafePlaceType((LiveData) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of the whole observable
  private boolean onChangeViewModelUiState(LiveData ViewModelUiState, int fieldId) {
    // Returning true tells ViewDataBinding the binding is now dirty so it schedules a rebind;
    // other field ids leave the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Mirrors the uiState handler for local field 1, setting bit 0x2.
   */
  private boolean onChangeViewModelSafePlaceType(LiveData ViewModelSafePlaceType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The view model is read once into a local so both branches use the same instance.
    SafePlaceViewModel viewModel = this.viewModel;
    Drawable safePlaceAvatarBackground = null;
    Drawable safePlacePictureBackground = null;
    boolean viewModelUiStateLoading = false;

    // 0xf is the union of all four input bits; 0xd selects uiState, the view model or the initial
    // bit, and 0xe selects safePlaceType, the view model or the initial bit.
    if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelUiState = null;
                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.uiState;
                }
                // Registering under slot 0 on each pass moves the observer to the current uiState,
                // or drops it when the view model is null, so later changes reach onFieldChange
                // with id 0.
                updateLiveDataRegistration(0, viewModelUiState);
                Object viewModelUiStateGetValue = null;
                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }
                // read viewModel.uiState.getValue() == UiState.Loading
                viewModelUiStateLoading = (viewModelUiStateGetValue) == (SafePlaceViewModel.UiState.Loading.INSTANCE);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelSafePlaceType = null;
                if (viewModel != null) {
                    // read viewModel.safePlaceType
                    viewModelSafePlaceType = viewModel.safePlaceType;
                }
                // Same registration as above, under slot 1 for safePlaceType.
                updateLiveDataRegistration(1, viewModelSafePlaceType);
                Object viewModelSafePlaceTypeGetValue = null;
                if (viewModelSafePlaceType != null) {
                    // read viewModel.safePlaceType.getValue()
                    viewModelSafePlaceTypeGetValue = viewModelSafePlaceType.getValue();
                }
                // read viewModel.safePlaceType.getValue() == SafePlaceType.permanentPlace
                boolean viewModelSafePlaceTypePermanentPlace = (viewModelSafePlaceTypeGetValue) == (SafePlaceViewModel.SafePlaceType.permanentPlace);
                // read viewModel.safePlaceType.getValue() == SafePlaceType.temporaryPlace
                boolean viewModelSafePlaceTypeTemporaryPlace = (viewModelSafePlaceTypeGetValue) == (SafePlaceViewModel.SafePlaceType.temporaryPlace);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSafePlaceTypePermanentPlace) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSafePlaceTypeTemporaryPlace) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // With the value permanentPlace, the avatar image gets ic_option_selected and the
                // place image gets bg_option_unselected; a null view model or value matches
                // neither, so both get bg_option_unselected.
                safePlaceAvatarBackground = viewModelSafePlaceTypePermanentPlace ? DrawableLoader.getDrawable(this.avatarImage.getContext(), R.drawable.ic_option_selected) : DrawableLoader.getDrawable(this.avatarImage.getContext(), R.drawable.bg_option_unselected);
                safePlacePictureBackground = viewModelSafePlaceTypeTemporaryPlace ? DrawableLoader.getDrawable(this.placeImage.getContext(), R.drawable.ic_option_selected) : DrawableLoader.getDrawable(this.placeImage.getContext(), R.drawable.bg_option_unselected);
            }
    }
        if ((dirtyFlags & 0xdL) != 0) {
            // Bits 0x1, 0x4 or 0x8 re-apply the loading state; with no view model the value is
            // null and false is passed.
            BindingAdapters.setActivated(this.progressBar, viewModelUiStateLoading);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Both backgrounds are set together because the same safePlaceType value chooses each
            // of them.
            this.avatarImage.setBackground(safePlaceAvatarBackground);
            this.placeImage.setBackground(safePlacePictureBackground);
        }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel.safePlaceType
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safePlaceType != permanentPlace
        flag 5 (0x20L): safePlaceType == permanentPlace
        flag 6 (0x40L): safePlaceType != temporaryPlace
        flag 7 (0x80L): safePlaceType == temporaryPlace
    flag mapping end*/
}
