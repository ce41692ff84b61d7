/*
 * Base binding that holds an image, title and subtitle text views and an app bar in final fields,
 * with no observed state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fr.almefen.app.customviews.ViewAppBar;

public abstract class ToolbarBindingBase extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    public final ImageView imageView;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ViewAppBar appBar;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Arguments go image, subtitle, title, app bar, and a subclass must pass its slots in this
     * order.
     */
    public ToolbarBindingBase(final Object bindingComponent, final View view, final ImageView imageView,
                              final TextView subtitleText, final TextView titleText, final ViewAppBar appBar) {

        super(bindingComponent, view, 0);

        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.appBar = appBar;
    }
}
