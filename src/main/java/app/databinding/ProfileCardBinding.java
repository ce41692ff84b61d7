/*
 * Declares the views of a profile card: a root container, a CardView around a ViewAvatarUser, and
 * three text views for name, subtitle and detail. The constructor stores each view in the field of
 * the same role. It registers zero observed fields with ViewDataBinding, so the card has no bound
 * variables.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileCardBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView avatarCard;
    public final fr.almefen.app.customviews.ViewAvatarUser avatar;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView detailText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView subtitleText;

    public ProfileCardBinding(
            Object bindingComponent,
            android.view.View view,
            androidx.constraintlayout.widget.ConstraintLayout container,
            androidx.cardview.widget.CardView avatarCard,
            android.widget.TextView nameText,
            android.widget.TextView subtitleText,
            android.widget.TextView detailText,
            fr.almefen.app.customviews.ViewAvatarUser avatar) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.avatarCard = avatarCard;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.avatar = avatar;
    }
}
