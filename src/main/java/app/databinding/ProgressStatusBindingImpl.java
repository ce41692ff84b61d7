/*
 * Wires the progress status layout, which has no variables. The public constructor collects seven
 * view slots with mapBindings, and the private one passes five of them to ProgressStatusBinding.
 * It then tags the root and requests one rebind, whose only effect is to clear the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import fr.almefen.app.R;

public final class ProgressStatusBindingImpl extends ProgressStatusBinding {
  /**
   * Slots 1 to 6 are found by id; slot 0 is the root, found by its binding tag.
   */
  public static final SparseIntArray sIdToIndex;

  static {
    sIdToIndex = new SparseIntArray();
    sIdToIndex.put(R.id.icon_image_222, 1);
    sIdToIndex.put(R.id.progress_2f9, 2);
    sIdToIndex.put(R.id.title_text_423, 3);
    sIdToIndex.put(R.id.layout_264, 4);
    sIdToIndex.put(R.id.subtitle_text_3fc, 5);
    sIdToIndex.put(R.id.action_text, 6);
  }

  /**
   * The -1 initializer is overwritten in the constructor body, so after construction only bit 0x1
   * is set.
   */
  public long dirtyFlags = -1L;

  public ProgressStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the highest index in sIdToIndex is 6, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIdToIndex));
  }

  private ProgressStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
    // The superclass receives slots in its own parameter order (1, 2, 6, 5, 3), which must match
    // what sIdToIndex puts at each index.
    super(bindingComponent, root, (android.widget.ImageView) objects[1], (android.widget.ProgressBar) objects[2], (android.widget.TextView) objects[6], (android.widget.TextView) objects[5], (android.widget.TextView) objects[3]);
    final android.widget.ImageView iconView = (android.widget.ImageView) objects[1];
    final android.widget.LinearLayout layoutView = (android.widget.LinearLayout) objects[4];
    final androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    // Clears the tag that mapBindings used to find the root, leaving its plain tag null.
    rootLayout.setTag(null);
    // tags the root view with this binding
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      this.dirtyFlags = 0x1L;
    }
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // No variables exist to apply, so a pass only clears the flags, after which hasPendingBindings
    // returns false.
    synchronized(this) {
      this.dirtyFlags = 0;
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
    // Ignores its argument and returns true.
    return true;
  }
}
