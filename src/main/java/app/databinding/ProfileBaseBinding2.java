/*
 * Holds the views of a screen made of many parts. There are three MaterialButtons plus a fourth
 * action button, three ConstraintLayouts, seven cards, six icons, five rows, a MapView, a scroll
 * view, a RecyclerView, two progress bars and several text views. There are also three
 * ViewPremiumOption views and a ViewAvatarUser. A subclass casts its mapped views into these
 * fields once. Beside the views, the class carries two selection flags paired with the abstract
 * setTrialSelected and setPremiumSelected. The constructor only stores each view in a final field
 * and tells ViewDataBinding there are no observable fields to track.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import fr.almefen.app.customviews.ScrollViewWithMaxHeight;
import fr.almefen.app.customviews.ViewAvatarUser;
import fr.almefen.app.customviews.ViewPremiumOption;

public abstract class ProfileBaseBinding2 extends ViewDataBinding {
    public static final int sNoId;
    static {
        sNoId = 0;
    }
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton trialButton;
    public final ConstraintLayout headerLayout;
    /**
     * Non-final so it can change after construction, while every view field is fixed once the
     * constructor returns.
     */
    public boolean mTrialSelected;
    /**
     * Paired with the abstract setPremiumSelected declared below; like mTrialSelected, it is the
     * only other mutable state here.
     */
    public boolean mPremiumSelected;
    public final LinearLayout planLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ProgressBar topProgressBar;
    public final CardView card1;
    public final CardView card2;
    public final CardView card3;
    public final CardView card4;
    public final CardView card5;
    public final CardView card6;
    public final CardView card7;
    public final ImageButton closeButton;
    public final ImageButton backButton;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageButton menuButton;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final LinearLayout row5;
    /**
     * A MapView needs its lifecycle calls, such as onCreate and onResume, forwarded by its owner.
     * This binding only holds the reference.
     */
    public final MapView mapView;
    public final ScrollViewWithMaxHeight scrollView;
    public final ProgressBar bottomProgressBar;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView trialText;
    public final TextView noteText;
    public final MaterialButton actionButton;
    public final TextView footerText;
    public final TextView disclaimerText;
    /**
     * Typed as a plain View, so widget-specific methods need a cast.
     */
    public final View divider;
    public final ViewAvatarUser avatarUser;
    public final ViewPremiumOption premiumOption1;
    public final ViewPremiumOption premiumOption2;
    public final ViewPremiumOption premiumOption3;
    /**
     * The argument order must match the casts in any subclass's super call. Many parameters share
     * a type, so swapping two CardView or TextView arguments still compiles but stores the wrong
     * view in each field.
     */
    public ProfileBaseBinding2(final Object bindingComponent, final View root,
            final MaterialButton primaryButton,
            final MaterialButton secondaryButton, final MaterialButton trialButton,
            final ConstraintLayout headerLayout, final LinearLayout planLayout,
            final ConstraintLayout contentLayout, final ConstraintLayout footerLayout,
            final ProgressBar topProgressBar, final CardView card1,
            final CardView card2, final CardView card3,
            final CardView card4, final CardView card5,
            final CardView card6, final CardView card7, final ImageButton closeButton,
            final ImageButton backButton, final ImageView icon1,
            final ImageView icon2, final ImageView icon3,
            final ImageView icon4, final ImageView icon5,
            final ImageView icon6, final ImageButton menuButton,
            final LinearLayout row1, final LinearLayout row2,
            final LinearLayout row3, final LinearLayout row4,
            final LinearLayout row5, final MapView mapView,
            final ScrollViewWithMaxHeight scrollView,
            final ProgressBar bottomProgressBar, final RecyclerView recyclerView,
            final TextView titleText, final TextView subtitleText,
            final TextView priceText, final TextView trialText,
            final TextView noteText, final MaterialButton actionButton,
            final TextView footerText, final TextView disclaimerText,
            final View divider, final ViewAvatarUser avatarUser,
            final ViewPremiumOption premiumOption1,
            final ViewPremiumOption premiumOption2,
            final ViewPremiumOption premiumOption3) {
        // 0 local fields: ViewDataBinding observes nothing for this binding, so views change only
        // through code that updates them.
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.trialButton = trialButton;
        this.headerLayout = headerLayout;
        this.planLayout = planLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.topProgressBar = topProgressBar;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
        this.card6 = card6;
        this.card7 = card7;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.menuButton = menuButton;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.mapView = mapView;
        this.scrollView = scrollView;
        this.bottomProgressBar = bottomProgressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.trialText = trialText;
        this.noteText = noteText;
        this.actionButton = actionButton;
        this.footerText = footerText;
        this.disclaimerText = disclaimerText;
        this.divider = divider;
        this.avatarUser = avatarUser;
        this.premiumOption1 = premiumOption1;
        this.premiumOption2 = premiumOption2;
        this.premiumOption3 = premiumOption3;
    }

    /**
     * Abstract: this class gives no way to apply the flag, so what the flag does depends entirely
     * on the subclass.
     */
    public abstract void setTrialSelected(final boolean value);

    /**
     * Abstract for the same reason as setTrialSelected; this class keeps only the field.
     */
    public abstract void setPremiumSelected(final boolean value);
}
