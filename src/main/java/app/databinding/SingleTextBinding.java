/*
 * Wraps a layout whose only bound view is a TextView, exposed as the final field text; the zero
 * passed to the base class means no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {

    public final TextView text;

    public SingleTextBinding(Object bindingComponent, View view, TextView text) {
        super(bindingComponent, view, 0);
        // Initialize members with UI views
        this.text = text;
    }

}
