/*
 * Holds a card with a title and two images for a subclass such as ImageCardBinding, which casts
 * the mapped views into these final fields. It passes 0 observable fields to ViewDataBinding, so
 * it tracks no data of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBaseBinding extends ViewDataBinding {
    public final CardView imageCard;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView titleText;

    public ImageCardBaseBinding(final Object bindingComponent, final View root,
            final CardView imageCard, final ImageView leftImage,
            final ImageView rightImage, final TextView titleText) {
        super(bindingComponent, root, 0);
        this.imageCard = imageCard;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
    }
}
