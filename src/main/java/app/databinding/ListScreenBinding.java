/*
 * Declares a list screen's views (root container, progress bar, RecyclerView, a
 * ScrollViewWithMaxHeight, title and app bar) plus a loading flag. It offers a static inflate that
 * builds the binding from the bottom_dialog_group_accesses layout.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final fr.almefen.app.customviews.ViewAppBar appBar;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final android.widget.ProgressBar progressBar;
    public final fr.almefen.app.customviews.ScrollViewWithMaxHeight scrollView;
    public final android.widget.TextView titleView;

    public boolean loading;

    public ListScreenBinding(
            Object bindingComponent,
            android.view.View view,
            androidx.constraintlayout.widget.ConstraintLayout container,
            android.widget.ProgressBar progressBar,
            androidx.recyclerview.widget.RecyclerView listView,
            fr.almefen.app.customviews.ScrollViewWithMaxHeight scrollView,
            android.widget.TextView titleView,
            fr.almefen.app.customviews.ViewAppBar appBar) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.progressBar = progressBar;
        this.listView = listView;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.appBar = appBar;
    }

    /**
     * Abstract; a subclass decides how the flag reaches the views.
     */
    public abstract void setLoading(boolean value);

    /**
     * DataBindingUtil.inflate picks the binding class from the layout and returns it as a generic
     * type. The layout must therefore be one whose binding is a ListScreenBinding, or the
     * assignment fails with a ClassCastException.
     */
    public static ListScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.bottom_dialog_group_accesses, root,
                attachToRoot);
    }
}
