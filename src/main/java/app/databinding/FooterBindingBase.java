/*
 * Base binding for a dialog layout holding a root constraint layout, a linear content layout and a
 * title text view, with a static inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBindingBase extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    public final ConstraintLayout rootLayout;

    public final LinearLayout contentLayout;

    public final TextView titleText;

    static {
        DEFAULT_INDEX = 0;
    }

    public FooterBindingBase(final Object bindingComponent, final View view, final ConstraintLayout rootLayout,
                             final LinearLayout contentLayout, final TextView titleText) {

        super(bindingComponent, view, 0);

        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    public static FooterBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding generated for the given layout, and the
        // generic return casts it to this type, so that layout's binding must extend this class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.dialog_alert_sent, root,
                attachToRoot);
    }
}
