/*
 * Holds typed references to a button, three text views (title, subtitle, caption) and an app bar,
 * and offers inflate to build the binding from the fragment_alert_family_violence layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import fr.almefen.app.customviews.ViewAppBar;

public abstract class ButtonTitleAppBarBinding extends ViewDataBinding {

    public static final int BINDING_INDEX = 0;

    public final TextView captionText;
    public final ViewAppBar appBar;
    public final MaterialButton button;
    public final TextView subtitleText;
    public final TextView titleText;

    public ButtonTitleAppBarBinding(Object bindingComponent, View view, MaterialButton button, TextView titleText, TextView subtitleText, TextView captionText, ViewAppBar appBar) {
        // Zero observed fields, so the base class sets up no change listeners.
        super(bindingComponent, view, 0);
        // Initialize members with UI views
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.appBar = appBar;
    }

    /**
     * Delegates to DataBindingUtil.inflate; with attachToRoot false the new view is returned
     * unattached, and root only supplies layout parameters.
     */
    public static ButtonTitleAppBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.fragment_alert_family_violence, root,
                attachToRoot);
    }
}
