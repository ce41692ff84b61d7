/*
 * Holds direct references to the four views of an avatar card, the root layout, title, subtitle
 * and avatar, so callers can use them without looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fr.almefen.app.customviews.ViewAvatarUser;

public abstract class AvatarCardBinding extends ViewDataBinding {

    public final ViewAvatarUser avatar;
    public final ConstraintLayout layout;
    public final TextView subtitle;
    public final TextView title;

    public AvatarCardBinding(Object bindingComponent, View view, ConstraintLayout layout, TextView title, TextView subtitle, ViewAvatarUser avatar) {
        // The zero tells the base class that this binding observes no fields, so it sets up no
        // change listeners.
        super(bindingComponent, view, 0);
        // Initialize members with UI views
        this.layout = layout;
        this.title = title;
        this.subtitle = subtitle;
        this.avatar = avatar;
    }

}
