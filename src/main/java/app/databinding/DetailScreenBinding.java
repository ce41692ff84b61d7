/*
 * Holds final references to a detail screen's card, image, three constraint layouts, seven text
 * views, app bar, divider and avatar view, plus three boolean state fields. The constructor only
 * stores the views it is given, and the booleans start false. Writing the booleans is left to a
 * subclass through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailScreenBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Assigning this field directly triggers no rebind, because it is a plain field rather than an
   * observable; any view update has to come through a subclass's setter.
   */
  public boolean loading;

  /**
   * Same rule as loading: a direct write marks nothing dirty.
   */
  public boolean collapsed;

  /**
   * Same rule as loading: a direct write marks nothing dirty.
   */
  public boolean editable;

  public final androidx.cardview.widget.CardView cardView;

  public final android.widget.ImageView imageView;

  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  public final android.widget.TextView amountText;

  public final android.widget.TextView assetNameText;

  public final android.widget.TextView dateText;

  public final android.widget.TextView statusText;

  public final android.widget.TextView priceText;

  public final android.widget.TextView detailText;

  public final android.widget.TextView subtitleText;

  public final fr.almefen.app.customviews.ViewAppBar appBar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View divider;

  public final fr.almefen.app.customviews.ViewAvatarUser avatarUser;

  static {
    DEFAULT_VALUE = 0;
  }

  public DetailScreenBinding(Object _bindingComponent, View _root,
      androidx.cardview.widget.CardView cardView, android.widget.ImageView imageView,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      androidx.constraintlayout.widget.ConstraintLayout footerLayout,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      android.widget.TextView amountText, android.widget.TextView assetNameText,
      android.widget.TextView dateText, android.widget.TextView statusText,
      android.widget.TextView priceText, android.widget.TextView detailText,
      android.widget.TextView subtitleText, fr.almefen.app.customviews.ViewAppBar appBar,
      View divider, fr.almefen.app.customviews.ViewAvatarUser avatarUser) {
    // Passing 0 reserves no observable local field slots, so nothing registered by this class can
    // report changes back through onFieldChange.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.amountText = amountText;
    this.assetNameText = assetNameText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.appBar = appBar;
    this.divider = divider;
    this.avatarUser = avatarUser;
  }

  /**
   * A subclass decides how the value reaches the views; nothing here stores it in loading.
   */
  public abstract void setLoading(boolean Loading);

  public abstract void setCollapsed(boolean Collapsed);

  public abstract void setEditable(boolean Editable);
}
