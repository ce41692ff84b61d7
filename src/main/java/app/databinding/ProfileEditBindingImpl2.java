/*
 * Connects three boolean inputs of a detail screen to three pairs of views. setCollapsed,
 * setEditable and setLoading each store a value, set one dirty bit and request a rebind.
 * executeBindings then takes and clears the flags under the lock, and for each changed input it
 * enables a layout only when the input is false and passes that negated value to
 * BindingAdapters.hideIf for a progress bar. Bit 0x8 from the constructor is in every mask, so the
 * first pass updates all six views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.customviews.ViewAvatarUser;
import fr.almefen.app.R;

public final class ProfileEditBindingImpl2 extends DetailScreenBinding  {

    /**
     * Ids mapped to slots 7 through 28; slots 1 to 6 are found by their binding tags instead, and
     * slot 0 is the ScrollView root.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layout_13b, 7);
        VIEW_IDS.put(R.id.view_228, 8);
        VIEW_IDS.put(R.id.image_234, 9);
        VIEW_IDS.put(R.id.app_bar, 10);
        VIEW_IDS.put(R.id.amount_text, 11);
        VIEW_IDS.put(R.id.date_text, 12);
        VIEW_IDS.put(R.id.price_text, 13);
        VIEW_IDS.put(R.id.status_text, 14);
        VIEW_IDS.put(R.id.view_173, 15);
        VIEW_IDS.put(R.id.view_25f, 16);
        VIEW_IDS.put(R.id.avatar_449, 17);
        VIEW_IDS.put(R.id.label_text, 18);
        VIEW_IDS.put(R.id.subtitle_text_427, 19);
        VIEW_IDS.put(R.id.asset_name_text, 20);
        VIEW_IDS.put(R.id.image_224, 21);
        VIEW_IDS.put(R.id.divider, 22);
        VIEW_IDS.put(R.id.header_layout, 23);
        VIEW_IDS.put(R.id.view_446, 24);
        VIEW_IDS.put(R.id.view_235, 25);
        VIEW_IDS.put(R.id.card_178, 26);
        VIEW_IDS.put(R.id.view_260, 27);
        VIEW_IDS.put(R.id.view_26c, 28);
    }

    /**
     * These four views are read from slots 2, 4, 5 and 6 here rather than passed to
     * DetailScreenBinding.
     */
    public final ProgressBar progressFirst;
    public final ProgressBar progressSecond;
    public final ConstraintLayout layoutRoot;
    public final ProgressBar progressThird;

    public long dirtyFlags = -1L;

    public ProfileEditBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, VIEW_IDS));
    }

    private ProfileEditBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (CardView) bindings[26],
                (ImageView) bindings[9],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[23],
                (TextView) bindings[11],
                (TextView) bindings[20],
                (TextView) bindings[12],
                (TextView) bindings[14],
                (TextView) bindings[13],
                (TextView) bindings[18],
                (TextView) bindings[19],
                (ViewAppBar) bindings[10],
                (View) bindings[22],
                (ViewAvatarUser) bindings[17]);

        // Each view that was found by its binding tag has that tag cleared once it is stored.
        headerLayout.setTag(null);
        contentLayout.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        progressFirst = (ProgressBar) bindings[2];
        progressFirst.setTag(null);
        progressSecond = (ProgressBar) bindings[4];
        progressSecond.setTag(null);
        layoutRoot = (ConstraintLayout) bindings[5];
        layoutRoot.setTag(null);
        progressThird = (ProgressBar) bindings[6];
        progressThird.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x8 is the initial bit: masks 0x9, 0xa and 0xc all include it, so the first
            // executeBindings runs every branch.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together under the lock means a setter that runs
            // mid-pass sets a bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Inputs are read outside the lock, and the local names differ from the fields: hasMore
        // holds collapsed, loading holds editable, expanded holds loading.
        boolean hasMore = this.collapsed;
        boolean loading = this.editable;
        boolean expanded = this.loading;
        boolean hasMore0 = false;
        boolean loading0 = false;
        boolean expanded0 = false;
        // 0x9 is the collapsed bit 0x1 or the initial bit 0x8.
        if ((dirtyFlags & 0x9L) != 0L) {
            hasMore0 = !hasMore;
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            loading0 = !loading;
        }
        // Example: after setLoading(true), dirtyFlags is 0x4 and 0x4 & 0xc is nonzero, so
        // expanded0 becomes false here and only the header branch below runs.
        if ((dirtyFlags & 0xcL) != 0L) {
            expanded0 = !expanded;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // Disables headerLayout while loading is true and gives hideIf that same false value
            // for progressSecond.
            this.headerLayout.setEnabled(expanded0);
            adapters.BindingAdapters.hideIf(this.progressSecond, expanded0);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // Driven by editable: contentLayout is enabled only while editable is false.
            this.contentLayout.setEnabled(loading0);
            adapters.BindingAdapters.hideIf(this.progressFirst, loading0);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            this.layoutRoot.setEnabled(hasMore0);
            adapters.BindingAdapters.hideIf(this.progressThird, hasMore0);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(java.lang.Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLoading(boolean loading) {
        // setLoading stores into loading and marks bit 0x4, so it drives headerLayout and
        // progressSecond.
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies listeners of property id 6, then requestRebind schedules the pass that runs
        // executeBindings.
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public final void setCollapsed(boolean collapsed) {
        // setCollapsed stores into collapsed and marks bit 0x1, driving layoutRoot and
        // progressThird.
        this.collapsed = collapsed;
        // The bit is set under the same lock executeBindings uses, so it cannot slip between that
        // method's read and reset.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
    @Override
    public final void setEditable(boolean editable) {
        // setEditable stores into editable and marks bit 0x2, driving contentLayout and
        // progressFirst.
        this.editable = editable;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

}
