/*
 * Holds the icon, subtext, rating bar, title and subtitle views plus the current item for the
 * rated avatar row binding, and registers no observable fields with ViewDataBinding.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import carbon.component.AvatarTextRatingSubtextDateItem;
import carbon.widget.ImageView;
import carbon.widget.TextView;

public abstract class RatingSubtextDateBindingBase extends ViewDataBinding {

    public final ImageView icon;
    public final TextView subtext;
    public final AppCompatRatingBar rating;
    public final TextView title;
    public final TextView subtitle;
    /**
     * Set by m and read by executeBindings; null until m is first called.
     */
    public AvatarTextRatingSubtextDateItem item;

    public RatingSubtextDateBindingBase(Object _bindingComponent, View _root, ImageView icon, TextView subtext, AppCompatRatingBar rating, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.subtext = subtext;
        this.rating = rating;
        this.title = title;
        this.subtitle = subtitle;
    }

}
