/*
 * Binds an avatar header layout onto AvatarUserBaseBinding. The static id table tells mapBindings
 * where to put the status, info and avatar views, the constructor hands them to the base class,
 * and a single dirty bit drives one rebind pass. No variables or observables are bound, so
 * executeBindings only clears the flags, and hasPendingBindings reports whether that pass is still
 * due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import fr.almefen.app.R;

public final class AvatarHeaderBinding extends AvatarUserBaseBinding {
  public static final SparseIntArray VIEWS_WITH_IDS;

  public long dirtyFlags = -1L;

  static  {
    // Maps each view id to its slot in the bindings array; slot 0 is not listed and is filled by
    // mapBindings from the layout's tags.
    VIEWS_WITH_IDS =  new SparseIntArray();
    VIEWS_WITH_IDS.put( R.id.userStatus,1) ;
    VIEWS_WITH_IDS.put( R.id.userInfo,2) ;
    VIEWS_WITH_IDS.put( R.id.userAvatar,3) ;
  }

  public AvatarHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, VIEWS_WITH_IDS));
  }
  private AvatarHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // userInfo (slot 2) goes to nameView and userStatus (slot 1) goes to subtitleView, so the
    // table order does not match the parameter order.
    super(bindingComponent, root
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (fr.almefen.app.customviews.ViewAvatarUser) bindings[3]
      );
    this.layout.setTag(null);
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
