/*
 * Binds a profile actions layout onto AvatarProfileBinding and drives views from two boolean
 * inputs, showProgress and submitting. Each setter stores its value, sets its own dirty bit,
 * notifies listeners and requests a rebind. executeBindings then takes and clears all bits under
 * the lock and updates only the views whose bits are set. Bit 0x4 comes from the constructor, so
 * the first pass updates both groups.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class ProfileActionsBinding extends AvatarProfileBinding {
  public static final SparseIntArray VIEWS_WITH_IDS;

  /**
   * Extra progress bar from slot 1, declared here rather than in the base class; it receives the
   * inverse of showProgress.
   */
  public final ProgressBar progressBar3;

  public long dirtyFlags = -1L;

  static  {
    VIEWS_WITH_IDS =  new SparseIntArray();
    VIEWS_WITH_IDS.put( R.id.appBar,4) ;
    VIEWS_WITH_IDS.put( R.id.leaveButton,5) ;
    VIEWS_WITH_IDS.put( R.id.userAvatar,6) ;
    VIEWS_WITH_IDS.put( R.id.textContainer,7) ;
    VIEWS_WITH_IDS.put( R.id.nameProfile,8) ;
    VIEWS_WITH_IDS.put( R.id.emailProfile,9) ;
    VIEWS_WITH_IDS.put( R.id.phoneProfile,10) ;
  }

  public ProfileActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, VIEWS_WITH_IDS));
  }
  private ProfileActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (com.google.android.material.button.MaterialButton) bindings[2]
      , (android.widget.ProgressBar) bindings[3]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[7]
      , (fr.almefen.app.customviews.ViewAvatarUser) bindings[6]
      );
    this.button.setTag(null);
    this.progressBar.setTag(null);
    androidx.constraintlayout.widget.ConstraintLayout bindingHolder = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    bindingHolder.setTag(null);
    this.progressBar3 = (android.widget.ProgressBar) bindings[1];
    this.progressBar3.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x4 falls in both masks 5 and 6, so the first pass runs both branches: with both inputs
        // false, the button is enabled and both progressBar and progressBar3 get true.
        dirtyFlags = 0x4L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean showProgress = this.showProgress;
    boolean submitting = this.submitting;
    // Mask 5 is showProgress (0x1) or the initial bit (0x4); mask 6 below is submitting (0x2) or
    // the initial bit.
    long dirtyFlagsFinal0 = dirtyFlags & 5;
boolean showProgressBoolean1 = false;

if ((dirtyFlagsFinal0) != 0) {


	showProgressBoolean1 = !showProgress;
}
long dirtyFlagsFinal1 = dirtyFlags & 6;
boolean submittingBoolean1 = false;

if ((dirtyFlagsFinal1) != 0) {


	// The button is enabled and progressBar is visible, both only while submitting is false.
	submittingBoolean1 = !submitting;
}
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setEnabled(submittingBoolean1);
                BindingAdapters.setVisible(this.progressBar, submittingBoolean1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Worked case: setShowProgress(true) leads to false being passed here.
            BindingAdapters.setVisible(this.progressBar3, showProgressBoolean1);
        }
  }
  @Override
  public final void setShowProgress(boolean ShowProgress) {
    // Only bit 0x1 is set, so the next pass touches progressBar3 alone and leaves the button and
    // progressBar as they are.
    this.showProgress = ShowProgress;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public final void setSubmitting(boolean Submitting) {
    // Sets bit 0x2 only, so the next pass updates the button and progressBar but not progressBar3.
    this.submitting = Submitting;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  /* flag mapping
        flag 0 (0x1L): showProgress
        flag 1 (0x2L): submitting
        flag 2 (0x4L): null
    flag mapping end*/
}
