/*
 * Holds a profile header's root layout, avatar image, name and subtitle texts, and avatar view,
 * which the constructor stores as a subclass passes them in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final android.widget.ImageView avatarImage;

  public final android.widget.TextView nameText;

  public final android.widget.TextView subtitleText;

  public final fr.almefen.app.customviews.ViewAvatarUser avatarUser;

  public ProfileHeaderBinding(Object _bindingComponent, View _root,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView avatarImage,
      android.widget.TextView nameText, android.widget.TextView subtitleText,
      fr.almefen.app.customviews.ViewAvatarUser avatarUser) {
    // No observable local fields are reserved, so this binding watches nothing for changes.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.avatarUser = avatarUser;
  }
}
