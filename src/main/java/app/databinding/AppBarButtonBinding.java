/*
 * Holds references to an action button and a custom app bar inside an inflated layout, and its
 * static inflate creates the binding through DataBindingUtil from a fixed layout resource.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppBarButtonBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final com.google.android.material.button.MaterialButton actionButton;

  public final fr.almefen.app.customviews.ViewAppBar appBar;

  static {
    DEFAULT_VALUE = 0;
  }

  public AppBarButtonBinding(Object _bindingComponent, View _root,
      com.google.android.material.button.MaterialButton actionButton,
      fr.almefen.app.customviews.ViewAppBar appBar) {
    // The trailing 0 tells ViewDataBinding that there are no observable local fields, so this
    // binding registers no change callbacks.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.appBar = appBar;
  }

  public static AppBarButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
    boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.fragment_sos_choc_cancel, root,
        attachToRoot);
  }
}
