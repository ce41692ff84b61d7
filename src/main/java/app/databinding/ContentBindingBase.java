/*
 * Base binding for a screen with a root constraint layout and title and subtitle text views, each
 * stored once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public ContentBindingBase(final Object bindingComponent, final View view, final ConstraintLayout rootLayout,
                              final TextView subtitleText, final TextView titleText) {

        // Passes zero observable slots, so this binding has no room to register observed values.
        super(bindingComponent, view, 0);

        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
