/*
 * Binds a form layout from an 18-slot mapBindings array. The slots are split into a progress bar,
 * two cards, an input field and its layout, a spinner, a list, several text views and an app bar,
 * all handed to EditFormBaseBinding. The only variable is loading: setLoading records it, sets
 * dirty bit 0 and schedules a rebind. executeBindings takes and clears the dirty bits under the
 * lock. If bit 0 or the constructor's bit 1 is set, it passes the negation of loading to
 * BindingAdapters.setLoading for the progress bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BindingAdapters;
import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.R;

public final class EditAccountBinding extends EditFormBaseBinding {
    /**
     * Maps 16 view ids to slots 2 to 17. Slot 0 is the root ConstraintLayout. Slot 1, the progress
     * bar, is not listed here, so it comes from a tagged view rather than from an id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        EditAccountBinding.sViewsWithIds.put(R.id.view_137, 2);
        EditAccountBinding.sViewsWithIds.put(R.id.app_bar, 3);
        EditAccountBinding.sViewsWithIds.put(R.id.third_label, 4);
        EditAccountBinding.sViewsWithIds.put(R.id.second_label, 5);
        EditAccountBinding.sViewsWithIds.put(R.id.first_label, 6);
        EditAccountBinding.sViewsWithIds.put(R.id.subtitle, 7);
        EditAccountBinding.sViewsWithIds.put(R.id.fourth_label, 8);
        EditAccountBinding.sViewsWithIds.put(R.id.second_card_17c, 9);
        EditAccountBinding.sViewsWithIds.put(R.id.error_text_40a, 10);
        EditAccountBinding.sViewsWithIds.put(R.id.view_3e2, 11);
        EditAccountBinding.sViewsWithIds.put(R.id.input_layout_3bf, 12);
        EditAccountBinding.sViewsWithIds.put(R.id.input_field_1c2, 13);
        EditAccountBinding.sViewsWithIds.put(R.id.view_263, 14);
        EditAccountBinding.sViewsWithIds.put(R.id.spinner_33a, 15);
        EditAccountBinding.sViewsWithIds.put(R.id.first_card_177, 16);
        EditAccountBinding.sViewsWithIds.put(R.id.list_334, 17);
    }

    /**
     * The constructor overwrites this all-ones initial value with 2 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public EditAccountBinding(final DataBindingComponent bindingComponent, final View root) {
        // 18 is the slot count, one more than the highest index, 17, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sViewsWithIds));
    }

    private EditAccountBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (ContentLoadingProgressBar) bindings[1], (CardView) bindings[16],
                (CardView) bindings[9], (TextInputEditText) bindings[13], (RecyclerView) bindings[17],
                (Spinner) bindings[15], (TextInputLayout) bindings[12], (TextView) bindings[10],
                (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[8], (ViewAppBar) bindings[3]);
        // Clears the binding tags on the progress bar and the root once they are mapped.
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 alone forces the first executeBindings to push whatever loading holds at that
            // time.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingComponentLocalFieldObjects) {
        return false;
    }

    @Override
    public final boolean m(Object object) {
        return false;
    }

    @Override
    public final void setLoading(boolean loading) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners registered for property id 11 before the rebind is scheduled.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A setLoading that runs after this
            // sets its bit again and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean booleanGone = false;
        boolean loading = this.loading;
        // bit 0: loading changed, bit 1: full rebind
        long dirtyFlagsAny = dirtyFlags & 3;
        if (dirtyFlagsAny != 0) {
            // For example, loading true gives false here and loading false gives true.
            booleanGone = !loading;
        }
        if (dirtyFlagsAny != 0) {
            BindingAdapters.setLoading(this.progressBar, booleanGone);
        }
    }
}
