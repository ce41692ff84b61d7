/*
 * Base binding for a tabbed screen that holds a tab layout, an app bar and a ViewPager2 in final
 * fields. Its inflate helper returns the layout's binding as this type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import fr.almefen.app.customviews.ViewAppBar;

public abstract class TabPagerBindingBase extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    public final TabLayout tabLayout;

    public final ViewAppBar appBar;

    public final ViewPager2 pager;

    static {
        DEFAULT_INDEX = 0;
    }

    public TabPagerBindingBase(final Object bindingComponent, final View view, final TabLayout tabLayout,
                               final ViewAppBar appBar, final ViewPager2 pager) {

        super(bindingComponent, view, 0);

        this.tabLayout = tabLayout;
        this.appBar = appBar;
        this.pager = pager;
    }

    public static TabPagerBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        // The generic return casts to this type, so the inflated layout's generated binding must
        // extend this class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.fragment_create_group_wrapper, root,
                attachToRoot);
    }
}
