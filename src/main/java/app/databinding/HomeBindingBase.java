/*
 * Base binding for a screen built from a scrolling area with two cards, an app bar, a user avatar,
 * an image and seven text views, all held in final public fields. The constructor only assigns the
 * views it receives, and a subclass chooses which mapped slot goes to each field. inflate creates
 * the layout through DataBindingUtil and returns it as this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fr.almefen.app.customviews.ScrollViewWithMaxHeight;
import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.customviews.ViewAvatarUser;

public abstract class HomeBindingBase extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    public final ConstraintLayout contentLayout;

    public final CardView firstCard;

    public final CardView secondCard;

    public final ConstraintLayout rootLayout;

    public final ImageView imageView;

    public final ScrollViewWithMaxHeight scrollView;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    public final TextView labelText;

    public final TextView detailText;

    public final TextView noteText;

    public final TextView footerText;

    public final ViewAppBar appBar;

    public final ViewAvatarUser userAvatar;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Parameter order differs from assignment order, so a subclass must match its arguments to
     * this signature, with contentLayout before rootLayout, and not to the field list.
     */
    public HomeBindingBase(final Object bindingComponent, final View view, final ConstraintLayout contentLayout,
                           final ConstraintLayout rootLayout, final CardView firstCard, final CardView secondCard,
                           final ImageView imageView, final ScrollViewWithMaxHeight scrollView,
                           final TextView subtitleText, final TextView titleText, final TextView valueText,
                           final TextView labelText, final TextView detailText, final TextView noteText,
                           final TextView footerText, final ViewAppBar appBar, final ViewAvatarUser userAvatar) {

        // Passes zero observable slots, since this layout tracks no observed values.
        super(bindingComponent, view, 0);

        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.appBar = appBar;
        this.userAvatar = userAvatar;
    }

    public static HomeBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
        boolean attachToRoot) {
        // The generic return casts the inflated binding to this type, so the layout's generated
        // binding must extend this class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, fr.almefen.app.R.layout.bottom_dialog_protection_place, root,
                attachToRoot);
    }
}
