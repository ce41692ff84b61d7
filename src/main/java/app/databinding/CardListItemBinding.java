/*
 * Binds a card list item that has no data variables. The constructor maps a 5-slot view array,
 * hands the root layout, the content LinearLayout and the title TextView to FooterBindingBase, and
 * tags the root view with itself. executeBindings has no views to update and only clears the dirty
 * flags, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import fr.almefen.app.R;

public final class CardListItemBinding extends FooterBindingBase {
  // Maps view ids to their index in the bindings array
  public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();
  static {
    VIEW_ID_INDEXES.put(R.id.card_170, 1);
    VIEW_ID_INDEXES.put(R.id.title_text_413, 2);
    VIEW_ID_INDEXES.put(R.id.content_layout_271, 3);
    VIEW_ID_INDEXES.put(R.id.view_259, 4);
  }

  public long dirtyFlags = -1L;

  public CardListItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Slots 1–4 come from VIEW_ID_INDEXES, and slot 0, the root ConstraintLayout, is not listed
    // there. Slots 1 (card_170) and 4 are mapped but not kept.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, VIEW_ID_INDEXES));
  }

  private CardListItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    // Lets the binding be found from its root view, for example through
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
