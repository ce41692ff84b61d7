/*
 * Holds a search list screen's card, search field, clear button, progress bar, recycler view and
 * app bar, plus two boolean state fields. The constructor only stores the views. Writing the
 * booleans is left to a subclass through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * This defaults to false until setLoading is called.
   */
  public boolean isSearching;

  /**
   * Starts false, and nothing in this class assigns it; a direct write triggers no rebind.
   */
  public boolean isRefreshing;

  public final androidx.cardview.widget.CardView cardView;

  public final android.widget.EditText searchField;

  public final android.widget.ImageButton clearButton;

  public final android.widget.ProgressBar progressBar;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final fr.almefen.app.customviews.ViewAppBar appBar;

  static {
    DEFAULT_VALUE = 0;
  }

  public SearchListBinding(Object _bindingComponent, View _root,
      androidx.cardview.widget.CardView cardView,
      android.widget.EditText searchField,
      android.widget.ImageButton clearButton, android.widget.ProgressBar progressBar,
      androidx.recyclerview.widget.RecyclerView recyclerView, fr.almefen.app.customviews.ViewAppBar appBar) {
    // No observable local fields are reserved, so only the setters a subclass implements can lead
    // to view updates.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.searchField = searchField;
    this.clearButton = clearButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.appBar = appBar;
  }

  public abstract void setLoading(boolean isSearching);

  public abstract void setEmpty(boolean isRefreshing);
}
