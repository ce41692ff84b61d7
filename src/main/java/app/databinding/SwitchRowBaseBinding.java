/*
 * Holds the views of a row with three icons, a label and a SwitchCompat inside a ConstraintLayout,
 * each stored once in a final field by the constructor. It passes 0 observable fields to
 * ViewDataBinding and keeps no data or dirty state of its own. The mapping from a layout is left
 * to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView leftIcon;
    public final ImageView centerIcon;
    public final ImageView rightIcon;
    public final SwitchCompat toggleSwitch;
    public final TextView labelText;

    public SwitchRowBaseBinding(final Object bindingComponent, final View root,
            final ConstraintLayout container, final ImageView leftIcon,
            final ImageView centerIcon, final ImageView rightIcon,
            final SwitchCompat toggleSwitch, final TextView labelText) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.toggleSwitch = toggleSwitch;
        this.labelText = labelText;
    }
}
