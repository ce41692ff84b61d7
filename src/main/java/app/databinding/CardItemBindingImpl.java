/*
 * Binds a card row layout that has no variables. The public constructor gathers the views under
 * the root into a five-slot array, and the private one hands four of them to BaseCardRowBinding.
 * It then tags the root and requests one rebind, whose only effect is to clear the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import fr.almefen.app.R;

public final class CardItemBindingImpl extends BaseCardRowBinding {
  /**
   * Maps layout view ids to slots in the mapBindings array; slot 0 is not listed because it holds
   * the root, which is found by its binding tag.
   */
  public static final SparseIntArray sIdToIndex;

  static {
    sIdToIndex = new SparseIntArray();
    sIdToIndex.put(R.id.card_17b, 1);
    sIdToIndex.put(R.id.image_22e, 2);
    sIdToIndex.put(R.id.subtitle_text_3f6, 3);
    sIdToIndex.put(R.id.title_text_3f4, 4);
  }

  /**
   * The -1 initializer is overwritten in the constructor body, so after construction only bit 0x1
   * is set until executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 5 is one past the highest index in sIdToIndex (4), so slots 0 through 4 exist.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIdToIndex));
  }

  private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
    super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) objects[0],
        (android.widget.ImageView) objects[2], (android.widget.TextView) objects[4], (android.widget.TextView) objects[3]);
    final androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) objects[1];
    final androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    // Clears the tag that mapBindings used to locate the root, leaving its plain tag null.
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
    // With no variables to apply, a pass only clears the flags, after which hasPendingBindings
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
    return true;
  }
}
