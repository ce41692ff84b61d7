/*
 * Binds the slider layout. The constructor maps a 5-slot view array, hands every slot to
 * SliderBaseBinding, clears the root's tag and requests one pass. There are no variables, so
 * executeBindings only clears dirtyFlags and a pass never changes any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import fr.almefen.app.R;

public final class SliderBinding extends SliderBaseBinding {
  // Maps view ids to their index in the bindings array
  public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();
  static {
    VIEW_ID_INDEXES.put(R.id.card_170, 1);
    VIEW_ID_INDEXES.put(R.id.seek_bar_340, 2);
    VIEW_ID_INDEXES.put(R.id.min_label, 3);
    VIEW_ID_INDEXES.put(R.id.max_label, 4);
  }

  public long dirtyFlags = -1L;

  public SliderBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Slots 1–4 come from VIEW_ID_INDEXES; slot 0, the root ConstraintLayout, is not listed there.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, VIEW_ID_INDEXES));
  }

  private SliderBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (CardView) bindings[1]
        , (SeekBar) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout.setTag(null);
    // Lets the binding be looked up from its root view, for example through
    // DataBindingUtil.getBinding.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 0x1L;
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
    // The lock pairs with hasPendingBindings, which reads dirtyFlags under the same monitor.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  @Override
  public final boolean m(Object variable) {
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
