/*
 * Holds the four views shared by avatar user layouts (a ConstraintLayout, two TextViews and a
 * ViewAvatarUser) as final fields set once by subclasses through the constructor, and tracks no
 * observable fields since it passes 0 to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fr.almefen.app.customviews.ViewAvatarUser;

abstract public class AvatarUserBaseBinding extends ViewDataBinding {
 public final ConstraintLayout layout;
 public final TextView nameView;
 public final TextView subtitleView;
 public final ViewAvatarUser avatar;


 public AvatarUserBaseBinding(Object bindingComponent, View root
  , ConstraintLayout layout
  , TextView nameView
  , TextView subtitleView
  , ViewAvatarUser avatar
  ) {
    super(bindingComponent, root, 0);
    this.layout = layout;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.avatar = avatar;
  }
}
