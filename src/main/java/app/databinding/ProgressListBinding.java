/*
 * Abstract binding holding a progress bar and a list as final fields plus a plain loading flag;
 * subclasses pass the views in through the constructor and implement setLoading.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class ProgressListBinding extends ViewDataBinding {
 public final ProgressBar progressBar;
 public final RecyclerView recyclerView;

  public boolean loading;

 public ProgressListBinding(Object bindingComponent, View root
  , ProgressBar progressBar
  , RecyclerView recyclerView
  ) {
    super(bindingComponent, root, 0);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setLoading(boolean Loading) ;
    public static  final  int LAYOUT_ID =  0;

}
