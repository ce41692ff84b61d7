/*
 * Binds a pager screen layout onto IndicatorPagerBinding. The id table and slot 0 give seven slots
 * in the bindings array, and the constructor passes five of them (from slots 5, 4, 6, 1 and 2) to
 * the base class. No variables are bound, so the single dirty bit set in the constructor only
 * makes hasPendingBindings true until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import fr.almefen.app.R;

public final class ViewPagerIndicatorBinding extends IndicatorPagerBinding {
  public static final SparseIntArray VIEWS_WITH_IDS;

  public long dirtyFlags = -1L;

  static  {
    VIEWS_WITH_IDS =  new SparseIntArray();
    VIEWS_WITH_IDS.put( R.id.appBar,1) ;
    VIEWS_WITH_IDS.put( R.id.safePlacesList,2) ;
    VIEWS_WITH_IDS.put( R.id.nameProfile,3) ;
    VIEWS_WITH_IDS.put( R.id.indicator,4) ;
    VIEWS_WITH_IDS.put( R.id.map,5) ;
    VIEWS_WITH_IDS.put( R.id.overlayMap,6) ;
  }

  public ViewPagerIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 7 sizes the array to slots 0 to 6, one past the highest index in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, VIEWS_WITH_IDS));
  }
  private ViewPagerIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (com.google.android.material.button.MaterialButton) bindings[5]
      , (com.zhpan.indicator.IndicatorView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (fr.almefen.app.customviews.ViewAppBar) bindings[1]
      , (androidx.viewpager2.widget.ViewPager2) bindings[2]
      );
    // Slot 0 is the ConstraintLayout holder; its tag is cleared after mapBindings has used it.
    androidx.constraintlayout.widget.ConstraintLayout bindingHolder = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    bindingHolder.setTag(null);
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
