/*
 * Binds the image row by mapping a 4-slot view array, passing the icon, content layout and label
 * to ImageRowBaseBinding, and requesting one pass. With no variables, executeBindings just clears
 * dirtyFlags, so the only pending work is that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import fr.almefen.app.R;

public final class ImageRowBinding extends ImageRowBaseBinding {
  // Maps view ids to their index in the bindings array
  public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();
  static {
    VIEW_ID_INDEXES.put(R.id.inner_layout, 1);
    VIEW_ID_INDEXES.put(R.id.leading_icon, 2);
    VIEW_ID_INDEXES.put(R.id.text_42e, 3);
  }

  public long dirtyFlags = -1L;

  public ImageRowBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Slots 1–3 come from VIEW_ID_INDEXES; slot 0 is the root ConstraintLayout, which is not
    // listed there and is not stored in a field.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, VIEW_ID_INDEXES));
  }

  private ImageRowBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Replaces the initial all-bits value with a single full-refresh bit, and hasPendingBindings
      // stays true until executeBindings clears it.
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
