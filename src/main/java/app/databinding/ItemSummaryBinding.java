/*
 * Holds the root constraint layout, an icon and a label of a summary cell, and inflate builds it
 * through DataBindingUtil, adding the new view to root only when attachToRoot is true.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.widget.ImageView iconImage;

  public final android.widget.TextView labelText;

  public ItemSummaryBinding(Object _bindingComponent, View _root,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView iconImage,
      android.widget.TextView labelText) {
    // No observable local fields are reserved, so this binding watches nothing for changes.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  public static ItemSummaryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
    boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.cell_information_place, root,
        attachToRoot);
  }
}
