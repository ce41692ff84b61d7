/*
 * Binds a tabbed pager screen. The constructor maps a 5-slot view array, passes the TabLayout, app
 * bar and ViewPager2 to TabPagerBindingBase, and requests one pass. No variables are bound, so
 * executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.R;

public final class TabbedPagerBinding extends TabPagerBindingBase {
  // Maps view ids to their index in the bindings array
  public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();
  static {
    VIEW_ID_INDEXES.put(R.id.app_bar, 1);
    VIEW_ID_INDEXES.put(R.id.layout_264, 2);
    VIEW_ID_INDEXES.put(R.id.tab_layout, 3);
    VIEW_ID_INDEXES.put(R.id.pager_453, 4);
  }

  public long dirtyFlags = -1L;

  public TabbedPagerBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Slots 1–4 come from VIEW_ID_INDEXES; slot 0, the root NestedScrollView, is not listed there.
    // Slot 2 (layout_264) is mapped but not passed on.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, VIEW_ID_INDEXES));
  }

  private TabbedPagerBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (TabLayout) bindings[3]
        , (ViewAppBar) bindings[1]
        , (ViewPager2) bindings[4]
        );
    ((NestedScrollView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // One full-refresh bit replaces the initial all-bits value. It stays set, and
      // hasPendingBindings stays true, until the first executeBindings.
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
