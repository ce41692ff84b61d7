/*
 * Concrete binding for a large profile screen whose only expressions depend on two booleans, trial
 * selection and premium selection. Each setter stores its value in an inherited field, sets its
 * own dirty bit and requests a rebind. executeBindings snapshots and clears the bits, then updates
 * only the views tied to the bits that were set. Premium drives the bottom progress bar's selected
 * state and the action button's enabled state, and trial drives the top progress bar's enabled
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import fr.almefen.app.customviews.ScrollViewWithMaxHeight;
import fr.almefen.app.customviews.ViewAvatarUser;
import fr.almefen.app.customviews.ViewPremiumOption;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class ProfileDetailsBinding extends ProfileBaseBinding2 {

    /**
     * Each entry maps a layout id to a slot from 4 to 59. Slots 0 to 3 hold the tagged views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(R.id.view_27a, 4);
        viewIds.put(R.id.view_15b, 5);
        viewIds.put(R.id.view_280, 6);
        viewIds.put(R.id.text_3f2, 7);
        viewIds.put(R.id.image_224, 8);
        viewIds.put(R.id.card_175, 9);
        viewIds.put(R.id.avatar_44c, 10);
        viewIds.put(R.id.card_176, 11);
        viewIds.put(R.id.view_268, 12);
        viewIds.put(R.id.button_0ac, 13);
        viewIds.put(R.id.button_0b5, 14);
        viewIds.put(R.id.map_view_27b, 15);
        viewIds.put(R.id.layout_130, 16);
        viewIds.put(R.id.view_181, 17);
        viewIds.put(R.id.image_button_23c, 18);
        viewIds.put(R.id.card_180, 19);
        viewIds.put(R.id.text_41b, 20);
        viewIds.put(R.id.card_172, 21);
        viewIds.put(R.id.image_227, 22);
        viewIds.put(R.id.card_174, 23);
        viewIds.put(R.id.image_button_220, 24);
        viewIds.put(R.id.view_444, 25);
        viewIds.put(R.id.image_button_21f, 26);
        viewIds.put(R.id.layout_257, 27);
        viewIds.put(R.id.layout_253, 28);
        viewIds.put(R.id.layout_255, 29);
        viewIds.put(R.id.layout_254, 30);
        viewIds.put(R.id.layout_256, 31);
        viewIds.put(R.id.card_171, 32);
        viewIds.put(R.id.image_226, 33);
        viewIds.put(R.id.text_3e8, 34);
        viewIds.put(R.id.text_3e7, 35);
        viewIds.put(R.id.image_225, 36);
        viewIds.put(R.id.card_182, 37);
        viewIds.put(R.id.view_23d, 38);
        viewIds.put(R.id.text_42b, 39);
        viewIds.put(R.id.view_42d, 40);
        viewIds.put(R.id.scroll_2d8, 41);
        viewIds.put(R.id.layout_13b, 42);
        viewIds.put(R.id.layout_13e, 43);
        viewIds.put(R.id.view_231, 44);
        viewIds.put(R.id.text_410, 45);
        viewIds.put(R.id.image_22c, 46);
        viewIds.put(R.id.view_452, 47);
        viewIds.put(R.id.option_462, 48);
        viewIds.put(R.id.option_461, 49);
        viewIds.put(R.id.option_460, 50);
        viewIds.put(R.id.layout_136, 51);
        viewIds.put(R.id.text_439, 52);
        viewIds.put(R.id.list_334, 53);
        viewIds.put(R.id.layout_134, 54);
        viewIds.put(R.id.view_237, 55);
        viewIds.put(R.id.view_3ed, 56);
        viewIds.put(R.id.view_3ec, 57);
        viewIds.put(R.id.button_0b2, 58);
        viewIds.put(R.id.image_223, 59);
    }

    public ProfileDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 60 slots: the four tagged slots plus the 56 ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 60, viewIds));
    }

    private ProfileDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Moving a view
        // in the layout only requires editing viewIds, but changing the base signature requires
        // editing this call.
        super(bindingComponent, root, (MaterialButton) bindings[13], (MaterialButton) bindings[58],
                (MaterialButton) bindings[14], (ConstraintLayout) bindings[16], (LinearLayout) bindings[54],
                (ConstraintLayout) bindings[51], (ConstraintLayout) bindings[43], (ProgressBar) bindings[3],
                (CardView) bindings[32], (CardView) bindings[21], (CardView) bindings[23], (CardView) bindings[9],
                (CardView) bindings[11], (CardView) bindings[19], (CardView) bindings[37],
                (ImageButton) bindings[26], (ImageButton) bindings[24], (ImageView) bindings[59],
                (ImageView) bindings[8], (ImageView) bindings[36], (ImageView) bindings[33],
                (ImageView) bindings[22], (ImageView) bindings[46], (ImageButton) bindings[18],
                (LinearLayout) bindings[28], (LinearLayout) bindings[30], (LinearLayout) bindings[29],
                (LinearLayout) bindings[31], (LinearLayout) bindings[27], (MapView) bindings[15],
                (ScrollViewWithMaxHeight) bindings[41], (ProgressBar) bindings[1], (RecyclerView) bindings[53],
                (TextView) bindings[35], (TextView) bindings[34], (TextView) bindings[7], (TextView) bindings[45],
                (TextView) bindings[20], (MaterialButton) bindings[2], (TextView) bindings[39],
                (TextView) bindings[52], (View) bindings[25], (ViewAvatarUser) bindings[10],
                (ViewPremiumOption) bindings[50], (ViewPremiumOption) bindings[49],
                (ViewPremiumOption) bindings[48]);
        this.dirtyFlags = -1L;
        // The four tagged views, including the three that executeBindings writes to, have their
        // binding tags cleared once found.
        this.bottomProgressBar.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.topProgressBar.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        // Registers this binding on the root so that DataBindingUtil.getBinding can return it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 is the initial-bind bit. It falls inside both masks, 0x5 and 0x6, so the first
            // pass applies trial and premium state together.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(Object variable) {
        return false;
    }

    @Override
    public final void setTrialSelected(boolean TrialSelected) {
        this.mTrialSelected = TrialSelected;
        synchronized (this) {
            // Sets bit 0x1, which only the 0x5 mask tests, so a trial change leaves the
            // premium-driven views untouched.
            this.dirtyFlags |= 0x1L;
        }
        // Property id 11 is notified for trial, and 9 for premium below.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setPremiumSelected(boolean PremiumSelected) {
        this.mPremiumSelected = PremiumSelected;
        synchronized (this) {
            // Bit 0x2 is tested only by the 0x6 mask, so a premium change refreshes the bottom
            // progress bar and the action button but not the top progress bar.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a bit that a setter sets during the view
        // updates survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean trialSelected = this.mTrialSelected;
        boolean notTrialSelected = false;
        boolean premiumSelected = this.mPremiumSelected;
        boolean notPremiumSelected = false;

        // 0x1: trial selection changed, 0x2: premium selection changed, 0x4: initial bind
        if ((dirtyFlags & 0x5L) != 0) {
            notTrialSelected = !trialSelected;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            notPremiumSelected = !premiumSelected;
        }

        // Example: setPremiumSelected(true) leaves flags at 0x2. Since 0x2 & 0x5 is 0, the trial
        // branch is skipped. Since 0x2 & 0x6 is 2, the bottom progress bar becomes selected and
        // the action button is disabled.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setSelected(this.bottomProgressBar, premiumSelected);
            this.actionButton.setEnabled(notPremiumSelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With trialSelected false the top progress bar is enabled, and selecting the trial
            // disables it.
            BindingAdapters.setViewEnabled(this.topProgressBar, notTrialSelected);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial 0x4 before the first pass, counts as
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Returns false, so no field-change callback leads to a rebind here.
        return false;
    }
}
