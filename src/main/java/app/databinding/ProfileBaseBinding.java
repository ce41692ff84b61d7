/*
 * Abstract binding for a profile screen. It keeps final references to its app bar, avatar, header
 * and root layouts and three TextViews, and exposes three boolean variables, mCollapsed, mEnabled
 * and mVisible, each set through an abstract setter. ProfileDetailBinding implements those setters
 * and turns the flags into view state.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.customviews.ViewAvatarUser;

public abstract class ProfileBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final ViewAppBar appBar;

  public final ViewAvatarUser avatarView;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView valueView;

  /**
   * Defaults to false until setCollapsed is called, and the same holds for mEnabled and mVisible.
   */
  public boolean mCollapsed;

  public boolean mEnabled;

  public boolean mVisible;

  public ProfileBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ConstraintLayout headerLayout, TextView titleView,
      TextView subtitleView, TextView valueView, ViewAppBar appBar, ViewAvatarUser avatarView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.appBar = appBar;
    this.avatarView = avatarView;
  }

  public abstract void setCollapsed(boolean collapsed);

  public abstract void setEnabled(boolean enabled);

  public abstract void setVisible(boolean visible);
}
