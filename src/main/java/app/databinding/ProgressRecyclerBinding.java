/*
 * Binds a progress list layout onto ProgressListBinding and drives the progress bar from the
 * loading flag. setLoading stores the flag, sets bit 0x1 and requests a rebind, and the
 * constructor sets bit 0x2 so the first pass also runs. executeBindings clears the bits under the
 * lock and updates the bar when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class ProgressRecyclerBinding extends ProgressListBinding {
  public static final SparseIntArray VIEWS_WITH_IDS3;

  public long dirtyFlags = -1L;

  static  {
    VIEWS_WITH_IDS3 =  new SparseIntArray();
    // Only itemsList is listed; slot 1 (the progress bar) and slot 0 are filled by mapBindings
    // from the layout's binding tags.
    VIEWS_WITH_IDS3.put( R.id.itemsList,2) ;
  }

  public ProgressRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, VIEWS_WITH_IDS3));
  }
  private ProgressRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.ProgressBar) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    this.progressBar.setTag(null);
    androidx.constraintlayout.widget.ConstraintLayout bindingHolder = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
  public final void setLoading(boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

      @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean loading = this.loading;
    // Mask 0x3 covers both bits, so the first pass runs with loading still false and passes false;
    // a later setLoading(true) passes true.
    long dirtyFlagsFinal0 = dirtyFlags & 0x3;
boolean loadingBoolean0 = false;

if ((dirtyFlagsFinal0) != 0) {


	loadingBoolean0 = loading;
}
        if ((dirtyFlags & 0x3L) != 0) {
            // The bar is passed loading, so it gets true while loading is true.
            BindingAdapters.setVisible(this.progressBar, loadingBoolean0);
        }
  }
}
