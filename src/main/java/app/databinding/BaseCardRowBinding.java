/*
 * Abstract binding holder for a card row. It stores the row's container, icon and two text views
 * in final fields, exactly as the subclass constructor passes them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCardRowBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;

    public BaseCardRowBinding(Object object, View view, ConstraintLayout constraintLayout, ImageView imageView, TextView mTitleText,
                                 TextView mSubtitleText) {
        // Zero observable local fields, so this base registers no field whose change could request
        // a rebind.
        super(object, view, 0);

        this.root = constraintLayout;
        this.icon = imageView;
        this.titleText = mTitleText;
        this.subtitleText = mSubtitleText;
    }
}
