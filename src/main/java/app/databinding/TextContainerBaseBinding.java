/*
 * Holds a ConstraintLayout and a TextView in final fields for a subclass such as TextRowBinding,
 * which casts them from mapped views. It tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextContainerBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView label;

    public TextContainerBaseBinding(final Object bindingComponent, final View root,
            final ConstraintLayout container, final TextView label) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.label = label;
    }
}
