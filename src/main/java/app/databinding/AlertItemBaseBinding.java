/*
 * Abstract binding for an alert row: it holds final references to a root ConstraintLayout, two
 * CardViews, title and body TextViews and a ViewAvatarUser, plus the mAlert variable. Subclasses
 * implement setAlert and decide how mAlert reaches these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dto.ChatDto;

import fr.almefen.app.customviews.ViewAvatarUser;

public abstract class AlertItemBaseBinding extends ViewDataBinding {
  public final ViewAvatarUser avatarView;

  public final TextView bodyView;

  public final CardView leftCard;

  public final CardView rightCard;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  /**
   * Read by subclasses during a binding pass; it may be null, which AlertItemBinding treats the
   * same as an alert without an id.
   */
  public ChatDto mAlert;

  public AlertItemBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, CardView leftCard, CardView rightCard, TextView titleView,
      TextView bodyView, ViewAvatarUser avatarView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.titleView = titleView;
    this.bodyView = bodyView;
    this.avatarView = avatarView;
  }

  public abstract void setAlert(ChatDto alert);
}
