/*
 * Gives typed access to an app bar and a single Material button from one layout; both are set once
 * in the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import fr.almefen.app.customviews.ViewAppBar;

public abstract class ButtonAppBarBinding extends ViewDataBinding {

    public static final int BINDING_INDEX = 0;

    public final ViewAppBar appBar;
    public final MaterialButton button;

    public ButtonAppBarBinding(Object bindingComponent, View view, MaterialButton button, ViewAppBar appBar) {
        // A local field count of zero means the base class watches no observable fields for this
        // layout.
        super(bindingComponent, view, 0);
        // Initialize members with UI views
        this.button = button;
        this.appBar = appBar;
    }

}
