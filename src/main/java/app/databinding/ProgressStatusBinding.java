/*
 * Holds the icon, progress bar and action, subtitle and title text views of a status row, and the
 * constructor only stores what a subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressStatusBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final android.widget.ImageView iconImage;

  public final android.widget.ProgressBar progressBar;

  public final android.widget.TextView actionText;

  public final android.widget.TextView subtitleText;

  public final android.widget.TextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ProgressStatusBinding(Object _bindingComponent, View _root,
      android.widget.ImageView iconImage, android.widget.ProgressBar progressBar,
      android.widget.TextView actionText, android.widget.TextView subtitleText,
      android.widget.TextView titleText) {
    // No observable local fields are reserved, so this binding watches nothing for changes.
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
