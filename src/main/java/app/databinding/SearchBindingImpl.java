/*
 * Shows search state on a list screen: setLoading and setEmpty store a flag, mark a dirty bit and
 * request a rebind, and executeBindings applies the changed flags to views. While searching,
 * progressBar is shown and clearButton stops being clickable and focusable, while the refreshing
 * flag controls a second progress bar. Bit 0x4 from the constructor is in both masks, so the first
 * pass sets every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.R;

public final class SearchBindingImpl extends SearchListBinding  {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.image_22a, 4);
        VIEW_IDS.put(R.id.app_bar, 5);
        VIEW_IDS.put(R.id.card_16e, 6);
        VIEW_IDS.put(R.id.list_336, 7);
        VIEW_IDS.put(R.id.view_141, 8);
        VIEW_IDS.put(R.id.search_field, 9);
    }

    /**
     * Held only here: the progress bar in slot 1, which follows isRefreshing.
     */
    public final ProgressBar progressBar2;

    public long dirtyFlags = -1L;

    public SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, VIEW_IDS));
    }

    private SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (CardView) bindings[6],
                (EditText) bindings[9],
                (ImageButton) bindings[2],
                (ProgressBar) bindings[3],
                (RecyclerView) bindings[7],
                (ViewAppBar) bindings[5]);

        // Slots 1 to 3 are found by binding tags rather than ids, so their tags are cleared after
        // lookup.
        clearButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        progressBar2 = (ProgressBar) bindings[1];
        progressBar2.setTag(null);
        progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset together under the lock; bits that a setter sets after this
            // wait for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean isRefreshing = this.isRefreshing;
        boolean isSearching = this.isSearching;
        boolean isSearching0 = false;
        // 0x6 combines setLoading's bit 0x2 with the initial bit 0x4.
        if ((dirtyFlags & 0x6L) != 0L) {
            isSearching0 = !isSearching;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // Example: setLoading(true) sets 0x2, and 0x2 & 0x6 is nonzero, so clearButton becomes
            // non-clickable and non-focusable and showIf gets true for progressBar.
            this.clearButton.setClickable(isSearching0);
            this.clearButton.setFocusable(isSearching0);
            adapters.BindingAdapters.showIf(this.progressBar, isSearching);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // Reached when setEmpty set 0x1, or on the first pass through 0x4, since 0x5 holds
            // both.
            adapters.BindingAdapters.showIf(this.progressBar2, isRefreshing);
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
        // The loading argument is stored as isSearching.
        this.isSearching = loading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public final void setEmpty(boolean empty) {
        this.isRefreshing = empty;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

}
