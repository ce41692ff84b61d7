/*
 * Wires the search field layout, which has no variables. The public constructor collects five view
 * slots with mapBindings and hands all five to SearchFieldBinding. It then tags the root and
 * requests one rebind, whose only effect is to clear the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import fr.almefen.app.R;

public final class SearchFieldBindingImpl extends SearchFieldBinding {
  /**
   * Slots 1 to 4 are found by id; slot 0 is the root, found by its binding tag.
   */
  public static final SparseIntArray sIdToIndex;

  static {
    sIdToIndex = new SparseIntArray();
    sIdToIndex.put(R.id.card_170, 1);
    sIdToIndex.put(R.id.input_layout_3c0, 2);
    sIdToIndex.put(R.id.search_input, 3);
    sIdToIndex.put(R.id.title_text_414, 4);
  }

  /**
   * The -1 initializer is overwritten in the constructor body, so after construction only bit 0x1
   * is set.
   */
  public long dirtyFlags = -1L;

  public SearchFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the highest index in sIdToIndex is 4, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIdToIndex));
  }

  private SearchFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
    // Slot 3 is the text input and slot 2 its layout, matching sIdToIndex; swapping them breaks
    // these casts.
    super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) objects[0],
        (androidx.cardview.widget.CardView) objects[1], (com.google.android.material.textfield.TextInputEditText) objects[3], (com.google.android.material.textfield.TextInputLayout) objects[2], (android.widget.TextView) objects[4]);
    this.rootLayout.setTag(null);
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
