/*
 * Binds a loading overlay layout onto CheckableBindingBase. mapBindings fills five slots from the
 * id table, the constructor passes the container and the two corner images to the base class, and
 * it clears the tag on the FrameLayout in slot 0. A single dirty bit set in the constructor
 * schedules one pass, and executeBindings only resets it because no views are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.CheckableBindingBase;
import fr.almefen.app.R;

public final class LoadingOverlayBinding extends CheckableBindingBase {
  public static final SparseIntArray VIEWS_WITH_IDS;

  public long dirtyFlags = -1L;

  static  {
    VIEWS_WITH_IDS =  new SparseIntArray();
    VIEWS_WITH_IDS.put( R.id.container,1) ;
    VIEWS_WITH_IDS.put( R.id.bottomLeft,2) ;
    VIEWS_WITH_IDS.put( R.id.bottomRight,3) ;
    VIEWS_WITH_IDS.put( R.id.placeholder,4) ;
  }

  public LoadingOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, VIEWS_WITH_IDS));
  }
  private LoadingOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bottomRight (slot 3) is passed before bottomLeft (slot 2), so the base class receives them
    // in that order.
    super(bindingComponent, root
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[2]
      );
    android.widget.FrameLayout bindingHolder = (android.widget.FrameLayout) bindings[0];
    bindingHolder.setTag(null);
    // Tagging the root with R.id.dataBinding lets DataBindingUtil.getBinding find this binding
    // from the view.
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
  public final boolean m(Object variable)  {
    boolean variableSet = true;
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
