/*
 * Binds a refreshable list layout onto RefreshListBinding. The id table places the app bar,
 * refresh layout and list in slots 2 to 4, the constructor passes them to the base class in
 * reverse order, and the ConstraintLayout in slot 0 has its tag cleared. The constructor's single
 * dirty bit schedules one pass, and executeBindings only clears it since no view is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import fr.almefen.app.R;

public final class RefreshListLayoutBinding extends RefreshListBinding {
  public static final SparseIntArray VIEWS_WITH_IDS2;

  public long dirtyFlags = -1L;

  static  {
    VIEWS_WITH_IDS2 =  new SparseIntArray();
    VIEWS_WITH_IDS2.put( R.id.listLayout,1) ;
    VIEWS_WITH_IDS2.put( R.id.appBar,2) ;
    VIEWS_WITH_IDS2.put( R.id.refreshLayout,3) ;
    VIEWS_WITH_IDS2.put( R.id.recyclerView,4) ;
  }

  public RefreshListLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 5 sizes the array one past the highest index in VIEWS_WITH_IDS2, which is 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, VIEWS_WITH_IDS2));
  }
  private RefreshListLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
      , (fr.almefen.app.customviews.ViewAppBar) bindings[2]
      );
    androidx.constraintlayout.widget.ConstraintLayout bindingHolder = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tag removes the binding tag that mapBindings used to find this view.
    bindingHolder.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        dirtyFlags = 0x2L;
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
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
