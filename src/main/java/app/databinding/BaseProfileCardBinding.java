/*
 * Abstract binding holder for a profile card. It keeps the card, two images (icon and badge) and
 * the title and subtitle texts in final fields that are set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProfileCardBinding extends ViewDataBinding {
    public final CardView card;
    public final ImageView icon;
    public final ImageView badge;
    public final TextView titleText;
    public final TextView subtitleText;

    public BaseProfileCardBinding(Object object, View view, CardView cardView, ImageView imageView, ImageView imageView2, TextView mTitleText,
                                     TextView mSubtitleText) {
        // Zero observable local fields are registered with the base.
        super(object, view, 0);


        this.card = cardView;
        this.icon = imageView;
        this.badge = imageView2;
        this.titleText = mTitleText;
        this.subtitleText = mSubtitleText;
    }
}
