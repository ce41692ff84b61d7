/*
 * Declares an abstract binding that holds eight views of an actions screen as final fields, along
 * with two plain state flags, loading and expanded. Subclasses supply the views through the
 * constructor and must implement setLoading, setExpanded and bindActions.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import fr.almefen.app.customviews.ViewAppBar;

abstract public class ActionsBaseBinding extends ViewDataBinding {
 public final com.google.android.material.button.MaterialButton button;
 public final android.widget.LinearLayout actionsLayout;
 public final androidx.recyclerview.widget.RecyclerView recyclerView;
 public final android.widget.TextView titleView;
 public final android.widget.TextView subtitleView;
 public final android.widget.TextView infoView;
 public final android.widget.TextView detailView;
 public final fr.almefen.app.customviews.ViewAppBar appBar;

  /**
   * Plain field: assigning it directly triggers no rebind by itself, and neither does assigning
   * expanded below.
   */
  public boolean loading;

  public boolean expanded;

 public ActionsBaseBinding(Object bindingComponent, View root
  , MaterialButton button
  , LinearLayout actionsLayout
  , RecyclerView recyclerView
  , TextView titleView
  , TextView subtitleView
  , TextView infoView
  , TextView detailView
  , ViewAppBar appBar
  ) {
    // The 0 passed to ViewDataBinding means this base registers no observable local fields of its
    // own.
    super(bindingComponent, root, 0);
    this.button = button;
    this.actionsLayout = actionsLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.infoView = infoView;
    this.detailView = detailView;
    this.appBar = appBar;
  }

  public abstract void setLoading(boolean Loading) ;
  public abstract void setExpanded(boolean Expanded) ;
  public abstract void bindActions();
    public static  final  int LAYOUT_ID =  0;

}
