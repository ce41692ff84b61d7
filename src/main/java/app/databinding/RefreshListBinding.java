/*
 * Abstract binding that holds a RecyclerView, a SwipeRefreshLayout and a ViewAppBar as final
 * fields set once by subclasses, with no state of its own and no observable fields registered with
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.almefen.app.customviews.ViewAppBar;

abstract public class RefreshListBinding extends ViewDataBinding {
 public final RecyclerView recyclerView;
 public final SwipeRefreshLayout refreshLayout;
 public final ViewAppBar appBar;

 public RefreshListBinding(Object bindingComponent, View root
  , RecyclerView recyclerView
  , SwipeRefreshLayout refreshLayout
  , ViewAppBar appBar
  ) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.appBar = appBar;
  }

    public static  final  int LAYOUT_ID =  0;

}
