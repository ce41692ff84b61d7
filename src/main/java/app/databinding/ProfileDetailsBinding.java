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
import androidx.databinding.e;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import fr.almefen.app.customviews.ScrollViewWithMaxHeight;
import fr.almefen.app.customviews.ViewAvatarUser;
import fr.almefen.app.customviews.ViewPremiumOption;

import adapters.BindingAdapters;

/**
 * Binding for the profile details screen; two booleans, trial and premium selection, drive the
 * enabled and selected state of three views.
 */
public final class ProfileDetailsBinding extends ProfileBaseBinding2 {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Slots 1 to 3 are not in this map and slot 0 is the root, so those views are found by
        // their binding tags.
        viewIds.put(2131362426, 4);
        viewIds.put(2131362139, 5);
        viewIds.put(2131362432, 6);
        viewIds.put(2131362802, 7);
        viewIds.put(2131362340, 8);
        viewIds.put(2131362165, 9);
        viewIds.put(2131362892, 10);
        viewIds.put(2131362166, 11);
        viewIds.put(2131362408, 12);
        viewIds.put(2131361964, 13);
        viewIds.put(2131361973, 14);
        viewIds.put(2131362427, 15);
        viewIds.put(2131362096, 16);
        viewIds.put(2131362177, 17);
        viewIds.put(2131362364, 18);
        viewIds.put(2131362176, 19);
        viewIds.put(2131362843, 20);
        viewIds.put(2131362162, 21);
        viewIds.put(2131362343, 22);
        viewIds.put(2131362164, 23);
        viewIds.put(2131362336, 24);
        viewIds.put(2131362884, 25);
        viewIds.put(2131362335, 26);
        viewIds.put(2131362391, 27);
        viewIds.put(2131362387, 28);
        viewIds.put(2131362389, 29);
        viewIds.put(2131362388, 30);
        viewIds.put(2131362390, 31);
        viewIds.put(2131362161, 32);
        viewIds.put(2131362342, 33);
        viewIds.put(2131362792, 34);
        viewIds.put(2131362791, 35);
        viewIds.put(2131362341, 36);
        viewIds.put(2131362178, 37);
        viewIds.put(2131362365, 38);
        viewIds.put(2131362859, 39);
        viewIds.put(2131362861, 40);
        viewIds.put(2131362520, 41);
        viewIds.put(2131362107, 42);
        viewIds.put(2131362110, 43);
        viewIds.put(2131362353, 44);
        viewIds.put(2131362832, 45);
        viewIds.put(2131362348, 46);
        viewIds.put(2131362898, 47);
        viewIds.put(2131362914, 48);
        viewIds.put(2131362913, 49);
        viewIds.put(2131362912, 50);
        viewIds.put(2131362102, 51);
        viewIds.put(2131362873, 52);
        viewIds.put(2131362612, 53);
        viewIds.put(2131362100, 54);
        viewIds.put(2131362359, 55);
        viewIds.put(2131362797, 56);
        viewIds.put(2131362796, 57);
        viewIds.put(2131361970, 58);
        viewIds.put(2131362339, 59);
    }

    public ProfileDetailsBinding(e bindingComponent, View root) {
        // The array has 60 slots, indexes 0 to 59, which covers every value in viewIds.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 60, viewIds));
    }

    private ProfileDetailsBinding(e bindingComponent, View root, Object[] bindings) {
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
        this.bottomProgressBar.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.topProgressBar.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        root.setTag(2131362181, this);
        synchronized (this) {
            // 0x4 is the initial-bind bit; it falls inside both the 0x5 and 0x6 masks, so the
            // first b call applies both booleans.
            this.dirtyFlags = 4L;
        }
        k();
    }

    @Override
    public final boolean m(Object variable) {
        // No variable is accepted here; the two booleans are set only through their setters.
        return false;
    }

    @Override
    public final void setTrialSelected(boolean TrialSelected) {
        // Setting the field, marking bit 0x1 and then scheduling with k means b reads the new
        // value on its next pass.
        this.mTrialSelected = TrialSelected;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies listeners using field id 11.
        a(11);
        k();
    }

    @Override
    public final void setPremiumSelected(boolean PremiumSelected) {
        this.mPremiumSelected = PremiumSelected;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Notifies listeners using field id 9.
        a(9);
        k();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean trialSelected = this.mTrialSelected;
        boolean notTrialSelected = false;
        boolean premiumSelected = this.mPremiumSelected;
        boolean notPremiumSelected = false;

        // 0x1: trial selection changed, 0x2: premium selection changed, 0x4: initial bind
        if ((dirtyFlags & 0x5L) != 0) {
            // Recomputed only when trial changed or on first bind; otherwise it stays false and is
            // never used.
            notTrialSelected = !trialSelected;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            notPremiumSelected = !premiumSelected;
        }

        // Premium selected marks the description as selected and disables the validate button, for
        // example premium true gives selected true and enabled false.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setSelected(this.bottomProgressBar, premiumSelected);
            this.actionButton.setEnabled(notPremiumSelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Selecting the trial disables the update button.
            BindingAdapters.setViewEnabled(this.topProgressBar, notTrialSelected);
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean i(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
