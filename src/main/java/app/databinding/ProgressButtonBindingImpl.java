/*
 * Binds a screen's action button and progress bar to a loading flag. setLoading stores the flag,
 * sets bit 0x1 and requests a rebind. executeBindings enables the button with the negated flag and
 * passes the same value to BindingAdapters.hideIf. The constructor maps twelve slots, hands ten
 * views to ProgressButtonBinding and sets bit 0x2 so the first pass applies the starting flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class ProgressButtonBindingImpl extends ProgressButtonBinding {
  /**
   * Slots 3 to 11 are found by id; slots 0 to 2 (root, action button, progress bar) come from
   * their binding tags.
   */
  public static final SparseIntArray sIdToIndex;

  static {
    sIdToIndex = new SparseIntArray();
    sIdToIndex.put(R.id.app_bar, 3);
    sIdToIndex.put(R.id.image_229, 4);
    sIdToIndex.put(R.id.subtitle_text_3f6, 5);
    sIdToIndex.put(R.id.text_3f5, 6);
    sIdToIndex.put(R.id.layout_264, 7);
    sIdToIndex.put(R.id.message_text, 8);
    sIdToIndex.put(R.id.text_41a, 9);
    sIdToIndex.put(R.id.text_3f0, 10);
    sIdToIndex.put(R.id.text_3db, 11);
  }

  public long dirtyFlags = -1L;

  public ProgressButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Twelve slots cover indices 0 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIdToIndex));
  }

  private ProgressButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
    super(bindingComponent, root, (com.google.android.material.button.MaterialButton) objects[1],
        (androidx.core.widget.ContentLoadingProgressBar) objects[2], (android.widget.ImageView) objects[4], (android.widget.TextView) objects[11], (android.widget.TextView) objects[10], (android.widget.TextView) objects[6], (android.widget.TextView) objects[5], (android.widget.TextView) objects[8], (android.widget.TextView) objects[9], (fr.almefen.app.customviews.ViewAppBar) objects[3]);
    final com.google.android.material.button.MaterialButton buttonView = (com.google.android.material.button.MaterialButton) objects[1];
    final androidx.core.widget.ContentLoadingProgressBar progressBarView = (androidx.core.widget.ContentLoadingProgressBar) objects[2];
    final android.widget.ImageView iconView = (android.widget.ImageView) objects[4];
    final android.widget.LinearLayout layoutView = (android.widget.LinearLayout) objects[7];
    this.actionButton.setTag(null);
    this.progressBar.setTag(null);
    final androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    rootLayout.setTag(null);
    // tags the root view with this binding
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x2 lies inside the 0x3 mask, so the first pass updates the button and progress bar even
      // if setLoading was never called.
      this.dirtyFlags = 0x2L;
    }
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under one lock, so a setLoading call from another thread
      // during the pass leaves its bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // After the negation the local holds the opposite of loading. Example: setLoading(true) leaves
    // 0x1 set, currentLoading becomes false, the button is disabled and hideIf receives false;
    // setLoading(false) enables the button and passes true.
    boolean currentLoading = this.loading;
    if ((dirtyFlags & 0x3L) != 0) {
      currentLoading = !(currentLoading);
    }
    // Both checks test the same mask, so the button and the progress bar always change in the same
    // pass.
    if ((dirtyFlags & 0x3L) != 0) {
      this.actionButton.setEnabled(currentLoading);
      BindingAdapters.hideIf(this.progressBar, currentLoading);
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
    return false;
  }

  @Override
  public final boolean m(Object variable) {
    // Ignores its argument and returns false.
    return false;
  }

  @Override
  public final void setLoading(boolean Loading) {
    // The value is stored before the dirty bit is set, so the pass requested below reads the new
    // value.
    this.loading = Loading;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
}
