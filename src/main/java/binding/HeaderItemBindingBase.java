/*
 * Holds the label view and the current HeaderItem for a header row binding, and registers no
 * observable fields with ViewDataBinding.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.component.HeaderItem;
import carbon.widget.TextView;

public abstract class HeaderItemBindingBase extends ViewDataBinding {

    public final TextView label;
    public HeaderItem item;

    public HeaderItemBindingBase(Object _bindingComponent, View _root, TextView label) {
        super(_bindingComponent, _root, 0);
        this.label = label;
    }

}
