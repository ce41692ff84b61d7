/*
 * Holds a search field's root layout, card, text input, input layout and title text, and inflate
 * builds it through DataBindingUtil from a fixed layout resource, adding the new view to root only
 * when attachToRoot is true.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final androidx.cardview.widget.CardView cardView;

  public final com.google.android.material.textfield.TextInputEditText searchInput;

  public final com.google.android.material.textfield.TextInputLayout inputLayout;

  public final android.widget.TextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public SearchFieldBinding(Object _bindingComponent, View _root,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.cardview.widget.CardView cardView,
      com.google.android.material.textfield.TextInputEditText searchInput,
      com.google.android.material.textfield.TextInputLayout inputLayout, android.widget.TextView titleText) {
    // No observable local fields are reserved, so this binding watches nothing for changes.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.searchInput = searchInput;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
  }

  public static SearchFieldBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
    boolean attachToRoot) {
    // Returns the binding that DataBindingUtil creates for that layout.
    return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.dialog_password_forgotten, root,
        attachToRoot);
  }
}
