/*
 * Exposes a TabLayout, an app bar and a ViewPager2 from the fragment_my_space_wrapper layout;
 * inflate creates the view and its binding in one call through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import fr.almefen.app.customviews.ViewAppBar;

public abstract class TabsAppBarBinding extends ViewDataBinding {

    public static final int BINDING_INDEX = 0;

    public final ViewAppBar appBar;
    public final ViewPager2 pager;
    public final TabLayout tabs;

    public TabsAppBarBinding(Object bindingComponent, View view, TabLayout tabs, ViewAppBar appBar, ViewPager2 pager) {
        // Zero observable fields, so the base class registers no change listeners.
        super(bindingComponent, view, 0);
        // Initialize members with UI views
        this.tabs = tabs;
        this.appBar = appBar;
        this.pager = pager;
    }

    public static TabsAppBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.fragment_my_space_wrapper, root,
                attachToRoot);
    }
}
