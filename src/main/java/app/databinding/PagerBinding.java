/*
 * Abstract binding that holds a single ViewPager2 as the public pager field; the constructor
 * stores it, with no variables, flags or rebind logic.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final androidx.viewpager2.widget.ViewPager2 pager;

    public PagerBinding(
            Object bindingComponent,
            android.view.View view,
            androidx.viewpager2.widget.ViewPager2 pager) {
        super(bindingComponent, view, 0);
        this.pager = pager;
    }
}
