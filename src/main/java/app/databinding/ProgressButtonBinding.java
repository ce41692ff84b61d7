/*
 * Holds the views of the join group layout, plus the loading flag that subclasses bind through
 * setLoading. The constructor only stores the views the concrete binding hands it. inflate goes
 * through DataBindingUtil, which chooses the binding class registered for fragment_join_group, so
 * its result is that subclass seen as this base.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import fr.almefen.app.customviews.ViewAppBar;

/**
 * Base of the join group screen binding: the group's icon and texts, the join button and its
 * progress bar.
 */
public abstract class ProgressButtonBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final ContentLoadingProgressBar progressBar;

  public final ImageView iconView;

  public final TextView tvAccessCode;

  public final TextView priceView;

  public final TextView descriptionView;

  public final TextView nameView;

  public final TextView membersView;

  public final TextView statusView;

  public final ViewAppBar header;

  public boolean loading;

  public ProgressButtonBinding(Object _bindingComponent, View _root, MaterialButton actionButton,
      ContentLoadingProgressBar progressBar, ImageView iconView, TextView tvAccessCode,
      TextView priceView, TextView descriptionView, TextView nameView, TextView membersView,
      TextView statusView, ViewAppBar header) {
    // The 0 is the count of observable local fields, so no field-change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.iconView = iconView;
    this.tvAccessCode = tvAccessCode;
    this.priceView = priceView;
    this.descriptionView = descriptionView;
    this.nameView = nameView;
    this.membersView = membersView;
    this.statusView = statusView;
    this.header = header;
  }

  public abstract void setLoading(boolean loading);

  public static ProgressButtonBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // The generic return of DataBindingUtil.inflate is inferred as this type. If the layout were
    // bound to another class, the call site would fail with a ClassCastException.
    return androidx.databinding.DataBindingUtil.inflate(inflater,
        fr.almefen.app.R.layout.fragment_join_group, root, attachToRoot);
  }
}
