/*
 * Binds the login form to a LoginViewModel. setViewModel stores the model, marks it dirty and
 * requests a rebind. executeBindings then reads the model's progress-state LiveData, registers it
 * at local field 0 and sets the buttons and progress bar from whether the current state is the
 * Loading instance. Later changes to that LiveData return through onFieldChange, which sets a
 * dirty bit that schedules the next pass. The bits are 0x1 for a LiveData change, 0x2 for a new
 * view model and 0x4 for the initial pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class LoginFormBindingImpl2 extends databinding.LoginFormBinding {
  /**
   * Twelve views are found by id at slots 5 to 16; slots 0 to 4 (root, the three buttons and the
   * progress bar) come from their binding tags instead.
   */
  public static final SparseIntArray sIdToIndex;

  static {
    sIdToIndex = new SparseIntArray();
    sIdToIndex.put(R.id.content_layout_265, 5);
    sIdToIndex.put(R.id.error_icon, 6);
    sIdToIndex.put(R.id.layout_264, 7);
    sIdToIndex.put(R.id.help, 8);
    sIdToIndex.put(R.id.input_layout_3c0, 9);
    sIdToIndex.put(R.id.search_input, 10);
    sIdToIndex.put(R.id.password_input_1c6, 11);
    sIdToIndex.put(R.id.linear_layout, 12);
    sIdToIndex.put(R.id.error_text_405, 13);
    sIdToIndex.put(R.id.buttons_layout, 14);
    sIdToIndex.put(R.id.btnview, 15);
    sIdToIndex.put(R.id.btnsubview, 16);
  }

  public long dirtyFlags = -1L;

  public LoginFormBindingImpl2(DataBindingComponent bindingComponent, View root) {
    // Seventeen slots cover indices 0 through 16, the highest index in sIdToIndex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIdToIndex));
  }

  private LoginFormBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] objects) {
    // Each slot is cast to the type that the matching superclass parameter expects, so the slot
    // numbers here must agree with sIdToIndex and the tag indices, or a cast fails.
    super(bindingComponent, root, (com.google.android.material.button.MaterialButton) objects[1],
        (com.google.android.material.button.MaterialButton) objects[3], (com.google.android.material.button.MaterialButton) objects[2], (androidx.constraintlayout.widget.ConstraintLayout) objects[0], (androidx.core.widget.ContentLoadingProgressBar) objects[4], (com.google.android.material.textfield.TextInputEditText) objects[11], (com.google.android.material.textfield.TextInputEditText) objects[10], (android.widget.LinearLayout) objects[14], (com.google.android.material.textfield.TextInputLayout) objects[9], (android.widget.TextView) objects[13], (android.widget.TextView) objects[15], (android.widget.TextView) objects[16]);
    final com.google.android.material.button.MaterialButton loginButtonView = (com.google.android.material.button.MaterialButton) objects[1];
    final com.google.android.material.button.MaterialButton forgotButtonView = (com.google.android.material.button.MaterialButton) objects[3];
    final com.google.android.material.button.MaterialButton signupButtonView = (com.google.android.material.button.MaterialButton) objects[2];
    final androidx.constraintlayout.widget.ConstraintLayout rootLayoutView = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    final androidx.core.widget.ContentLoadingProgressBar progressBarView = (androidx.core.widget.ContentLoadingProgressBar) objects[4];
    final com.google.android.material.textfield.TextInputEditText passwordInputView = (com.google.android.material.textfield.TextInputEditText) objects[11];
    final com.google.android.material.textfield.TextInputEditText emailInputView = (com.google.android.material.textfield.TextInputEditText) objects[10];
    final android.widget.ImageView errorIconView = (android.widget.ImageView) objects[6];
    final android.widget.LinearLayout layoutView = (android.widget.LinearLayout) objects[7];
    final android.widget.LinearLayout contentLayoutView = (android.widget.LinearLayout) objects[5];
    final android.widget.LinearLayout flexboxLayoutView = (android.widget.LinearLayout) objects[14];
    final android.widget.LinearLayout linearLayoutView = (android.widget.LinearLayout) objects[12];
    final com.google.android.material.textfield.TextInputLayout emailLayoutView = (com.google.android.material.textfield.TextInputLayout) objects[9];
    final android.widget.TextView btnsubview = (android.widget.TextView) objects[16];
    final android.widget.TextView errorText = (android.widget.TextView) objects[13];
    final android.widget.TextView btnview = (android.widget.TextView) objects[15];
    final android.widget.TextView helpView = (android.widget.TextView) objects[8];
    // Removes the binding tags that mapBindings located these views by, leaving their plain tags
    // null.
    this.loginButton.setTag(null);
    this.signupButton.setTag(null);
    this.forgotButton.setTag(null);
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    // tags the root view with this binding
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x4 lies inside the 0x7 mask, so the first pass always runs the view updates, even before
      // any view model is set.
      this.dirtyFlags = 0x4L;
    }
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The field is read once, so the whole pass works with a single view model.
    fr.almefen.app.ui.login.viewModels.LoginViewModel viewModel = this.mViewModel;
    boolean viewModelProgressStateNotLoading = false;
    boolean viewModelProgressStateLoading = false;
    // Any of the three bits recomputes both derived flags, because they all come from the same
    // LiveData value.
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.lifecycle.LiveData viewModelProgressState = null;
      fr.almefen.app.ui.login.viewModels.LoginViewModel.ProgressState viewModelProgressStateGetValue = null;
      if (viewModel != null) {
        viewModelProgressState = viewModel.getProgressState();
      }
      // Registers the current LiveData at local field 0 and replaces any earlier registration, so
      // after setViewModel the old model's LiveData is no longer watched; a null argument just
      // removes the registration.
      updateLiveDataRegistration(0, viewModelProgressState);
      if (viewModelProgressState != null) {
        viewModelProgressStateGetValue = (fr.almefen.app.ui.login.viewModels.LoginViewModel.ProgressState) viewModelProgressState.getValue();
      }
      fr.almefen.app.ui.login.viewModels.LoginViewModel.ProgressState.Loading loadingState = fr.almefen.app.ui.login.viewModels.LoginViewModel.ProgressState.Loading.INSTANCE;
      // The identity comparisons work because Loading is a single instance. Example: with no view
      // model or a null value, NotLoading is true, so the buttons are enabled and showIf receives
      // false. With Loading.INSTANCE, the buttons are disabled and showIf receives true.
      viewModelProgressStateNotLoading = viewModelProgressStateGetValue != loadingState;
      viewModelProgressStateLoading = viewModelProgressStateGetValue == loadingState;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.loginButton.setEnabled(viewModelProgressStateNotLoading);
      this.forgotButton.setEnabled(viewModelProgressStateNotLoading);
      this.signupButton.setEnabled(viewModelProgressStateNotLoading);
      BindingAdapters.showIf(this.progressBar, viewModelProgressStateLoading);
    }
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the progress-state LiveData registered in executeBindings, is handled;
    // any other id returns false, which requests no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelProgressState((androidx.lifecycle.LiveData<fr.almefen.app.ui.login.viewModels.LoginViewModel.ProgressState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgressState(androidx.lifecycle.LiveData<fr.almefen.app.ui.login.viewModels.LoginViewModel.ProgressState> ViewModelProgressState, int fieldId) {
    // A LiveData observer reports fieldId 0, and returning true tells ViewDataBinding to schedule
    // a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        // 0x1 falls inside the 0x7 mask, so the next pass re-reads the LiveData value.
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean m(Object variable) {
    // Ignores its argument and returns false.
    return false;
  }

  @Override
  public final void setViewModel(fr.almefen.app.ui.login.viewModels.LoginViewModel ViewModel) {
    // The new model's LiveData is not registered here; that happens during the pass requested
    // below.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
}
