/*
 * Holds the title, subtitle and date views for the avatar subtext rows, and keeps the item as a
 * Serializable, which each subclass casts to its own item type.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.widget.TextView;

import java.io.Serializable;

public abstract class SubtextDateBindingBase extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;
    public final TextView date;
    public Serializable item;

    public SubtextDateBindingBase(Object _bindingComponent, View _root, TextView title, TextView subtitle, TextView date) {
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
    }

}
