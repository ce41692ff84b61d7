/*
 * Binds the SOS wrapper layout to the indicator-pager base by passing the five tagged views to the
 * super constructor, then schedules one rebind. mapBindings fills an array of six slots: slot 0 is
 * the root ConstraintLayout, and slots 1 to 5 come from VIEWS_WITH_IDS. executeBindings only
 * clears dirtyFlags, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import fr.almefen.app.R;

/**
 * Binding of fragment_sos_choc_wrapper: app bar, title, the pager of SOS screens, its indicator and
 * the action button. It has no variables.
 */
public final class FragmentSosChocWrapperBinding extends IndicatorPagerBinding {
  public static final SparseIntArray VIEWS_WITH_IDS;

  public long dirtyFlags = -1L;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    // Each number is a slot index in the bindings array and must match the casts in the private
    // constructor.
    VIEWS_WITH_IDS.put(R.id.app_bar, 1);
    VIEWS_WITH_IDS.put(R.id.sos_wrapper_title, 2);
    VIEWS_WITH_IDS.put(R.id.sos_wrapper_pager, 3);
    VIEWS_WITH_IDS.put(R.id.indicator, 4);
    VIEWS_WITH_IDS.put(R.id.action_button, 5);
  }

  public FragmentSosChocWrapperBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, VIEWS_WITH_IDS));
  }

  private FragmentSosChocWrapperBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (com.google.android.material.button.MaterialButton) bindings[5]
      , (com.zhpan.indicator.IndicatorView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (fr.almefen.app.customviews.ViewAppBar) bindings[1]
      , (androidx.viewpager2.widget.ViewPager2) bindings[3]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root view so data binding can find it again from that view.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Marks the initial pass as pending. requestRebind then schedules executeBindings, which
      // resets the flags to 0.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public static FragmentSosChocWrapperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return new FragmentSosChocWrapperBinding(null, inflater.inflate(R.layout.fragment_sos_choc_wrapper, root, attachToRoot));
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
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

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
