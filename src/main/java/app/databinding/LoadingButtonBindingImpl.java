/*
 * Extends BaseButtonProgressBinding for a button-with-progress layout. The constructor maps seven
 * view slots, passes the button, container, progress bar and caption to the superclass, and
 * schedules a first pass. Each pass reads the inherited loading flag and gives its negation to
 * BindingAdapters.hideIf for the progress bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class LoadingButtonBindingImpl extends BaseButtonProgressBinding {
  public static final SparseIntArray sIdToIndex;

  static {
    sIdToIndex = new SparseIntArray();
    sIdToIndex.put(R.id.content_layout_265, 2);
    sIdToIndex.put(R.id.error_icon, 3);
    sIdToIndex.put(R.id.layout_264, 4);
    sIdToIndex.put(R.id.material_button, 5);
    sIdToIndex.put(R.id.caption, 6);
  }

  public long dirtyFlags = -1L;

  public LoadingButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIdToIndex));
  }

  private LoadingButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
    // Slots 0 and 1 (container and progress bar) come from the views' binding tags, while slots 2
    // to 6 come from sIdToIndex, so the indices here must stay in step with that table.
    super(bindingComponent, root, (com.google.android.material.button.MaterialButton) objects[5],
        (androidx.constraintlayout.widget.ConstraintLayout) objects[0], (androidx.core.widget.ContentLoadingProgressBar) objects[1], (android.widget.TextView) objects[6]);
    final android.widget.ImageView iconView = (android.widget.ImageView) objects[3];
    final android.widget.LinearLayout layoutView = (android.widget.LinearLayout) objects[4];
    final android.widget.LinearLayout flexboxLayoutView = (android.widget.LinearLayout) objects[2];
    this.container.setTag(null);
    this.progressBar.setTag(null);
    // tags the root view with this binding
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Bit 0x2 lies inside the 0x3 mask tested below, so the first executeBindings always updates
      // the progress bar, even if loading was never written.
      this.dirtyFlags = 0x2L;
    }
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under one lock, so a bit set by another thread during the
      // pass stays set for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean currentEnabled = this.loading;
    // Example: when loading is true, currentEnabled becomes false and hideIf receives false; when
    // loading is false, hideIf receives true.
    if ((dirtyFlags & 0x3L) != 0) {
      currentEnabled = !(currentEnabled);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.hideIf(this.progressBar, currentEnabled);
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
}
