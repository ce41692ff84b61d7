/*
 * Shared base for the check box and radio button row bindings. It keeps the control view, the
 * label view and the bound value. All four constructors pass a local field count of 0 to
 * ViewDataBinding and store control and label. The fields are typed View so that one base can hold
 * a check box, a radio button or a constraint layout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import carbon.widget.CheckBox;
import carbon.widget.RadioButton;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

public abstract class CheckableBindingBase extends ViewDataBinding {

    public final View control;
    public final View label;
    /**
     * Holds whatever m last stored: a raw value in the check box and radio button bindings, or a
     * CheckBoxItem in the item binding.
     */
    public Object value;

    public CheckableBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CheckBox control, TextView label, TextMarker touchArea) {
        super(_bindingComponent, _root, 0);
        this.control = control;
        this.label = label;
    }

    /**
     * This overload also sets the initial value to the third image view.
     */
    public CheckableBindingBase(Object _bindingComponent, View _root, ConstraintLayout control, ImageView label, ImageView value) {
        super(_bindingComponent, _root, 0);
        this.control = control;
        this.label = label;
        this.value = value;
    }

    public CheckableBindingBase(Object _bindingComponent, View _root, CheckBox control, TextView label) {
        super(_bindingComponent, _root, 0);
        this.control = control;
        this.label = label;
    }

    public CheckableBindingBase(Object _bindingComponent, View _root, RadioButton control, TextView label) {
        super(_bindingComponent, _root, 0);
        this.control = control;
        this.label = label;
    }

}
