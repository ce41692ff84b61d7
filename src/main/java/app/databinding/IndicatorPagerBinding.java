/*
 * Holds final references to an app bar, a ViewPager2 pager, an IndicatorView, a title and a
 * button, each assigned once in the constructor for callers to read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;

import fr.almefen.app.customviews.ViewAppBar;

public abstract class IndicatorPagerBinding extends ViewDataBinding {

    public static final int BINDING_INDEX = 0;

    public final ViewAppBar appBar;
    public final MaterialButton button;
    public final ViewPager2 pager;
    public final IndicatorView indicator;
    public final TextView title;

    public IndicatorPagerBinding(Object bindingComponent, View view, MaterialButton button, IndicatorView indicator, TextView title, ViewAppBar appBar, ViewPager2 pager) {
        // The trailing zero is the number of observable fields this binding tracks.
        super(bindingComponent, view, 0);
        // Initialize members with UI views
        this.button = button;
        this.indicator = indicator;
        this.title = title;
        this.appBar = appBar;
        this.pager = pager;
    }

}
