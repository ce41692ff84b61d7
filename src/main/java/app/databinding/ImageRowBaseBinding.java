/*
 * Abstract binding for a row with a leading icon and a label inside a content layout. It only
 * stores the three views and declares no data variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBaseBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final ImageView leadingIcon;

  public final TextView labelView;

  public ImageRowBaseBinding(Object _bindingComponent, View _root,
      ImageView leadingIcon, LinearLayout contentLayout, TextView labelView) {
    super(_bindingComponent, _root, 0);
    this.leadingIcon = leadingIcon;
    this.contentLayout = contentLayout;
    this.labelView = labelView;
  }
}
