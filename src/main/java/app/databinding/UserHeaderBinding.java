/*
 * Declares a header with a root ConstraintLayout, title and subtitle TextViews and a
 * ViewAvatarUser. The constructor only stores them and registers no observed fields with
 * ViewDataBinding, so there are no variables or setters.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class UserHeaderBinding extends ViewDataBinding {
    public final fr.almefen.app.customviews.ViewAvatarUser avatar;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;

    public UserHeaderBinding(
            Object bindingComponent,
            android.view.View view,
            androidx.constraintlayout.widget.ConstraintLayout container,
            android.widget.TextView titleText,
            android.widget.TextView subtitleText,
            fr.almefen.app.customviews.ViewAvatarUser avatar) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatar = avatar;
    }
}
