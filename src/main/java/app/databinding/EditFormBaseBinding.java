/*
 * Abstract binding for an edit form screen, holding final references to its app bar, two cards,
 * four labels, title and subtitle, text input and its layout, spinner, RecyclerView and progress
 * bar, plus a loading flag. The constructor only stores the views it is given. Subclasses
 * implement setLoading and decide how loading reaches these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.almefen.app.customviews.ViewAppBar;

public abstract class EditFormBaseBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final CardView firstCard;

  public final TextView firstLabelView;

  public final TextInputEditText inputField;

  public final TextInputLayout inputLayout;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final CardView secondCard;

  public final TextView secondLabelView;

  public final Spinner spinner;

  public final TextView subtitleView;

  public final ViewAppBar toolbar;

  public final TextView titleView;

  public final TextView fourthLabelView;

  public final TextView thirdLabelView;

  /**
   * Written only through setLoading in subclasses; nothing in this class reads it.
   */
  public boolean loading;

  public EditFormBaseBinding(Object _bindingComponent, View _root,
      ContentLoadingProgressBar progressBar, CardView firstCard, CardView secondCard,
      TextInputEditText inputField, RecyclerView recyclerView, Spinner spinner,
      TextInputLayout inputLayout, TextView titleView, TextView subtitleView,
      TextView firstLabelView, TextView secondLabelView, TextView thirdLabelView,
      TextView fourthLabelView, ViewAppBar toolbar) {
    // The 0 tells ViewDataBinding that this binding observes no local fields, so no LiveData or
    // observable is registered at this level.
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.inputField = inputField;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.inputLayout = inputLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.firstLabelView = firstLabelView;
    this.secondLabelView = secondLabelView;
    this.thirdLabelView = thirdLabelView;
    this.fourthLabelView = fourthLabelView;
    this.toolbar = toolbar;
  }

  public abstract void setLoading(boolean loading);
}
