/*
 * Binds the loading flag to the form. setLoading stores the flag, marks bit 0 dirty and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the lock and, if either
 * known bit is set, applies the negated flag to the button's enabled state and to the progress
 * bar. The constructor sets bit 1, so the first bind runs even if setLoading is never called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class LoginActionsBindingImpl extends LoginActionsBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 3 to 11. Slots 0, 1 and 2 are absent from the map and are filled from
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.third_container_25c, 3);
        sViewsWithIds.put(R.id.min_label, 4);
        sViewsWithIds.put(R.id.first_container_252, 5);
        sViewsWithIds.put(R.id.error_text_40a, 6);
        sViewsWithIds.put(R.id.message_text, 7);
        sViewsWithIds.put(R.id.title_text_418, 8);
        sViewsWithIds.put(R.id.value_text_430, 9);
        sViewsWithIds.put(R.id.value_text_431, 10);
        sViewsWithIds.put(R.id.form_layout, 11);
    }

    public long dirtyFlags = -1L;

    public LoginActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sViewsWithIds));
    }

    // The views are looked up once and handed over here.
    private LoginActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton) bindings[1],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[2],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9]);
        // Slot 10 is only held in a local, while the base valueText field gets slot 9.
        TextView valueText = (TextView) bindings[10];
        // Clears the tags on the three tag-filled slots: 1 and 2 here, and slot 0 below.
        actionButton.setTag(null);
        progressBar.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and resetting the flags inside the lock means a setLoading that arrives
            // during binding sets its bit again for the next pass and is not lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        boolean isLoading = false;
        boolean visibilityValue = loading;
        // Bit 0: loading changed, bit 1: full rebind.
        long bindingMask = flags & 3L;

        if (bindingMask != 0L) {
            // Example: loading true gives false, so the button is disabled and false goes to
            // setVisibleState. Loading false gives true for both.
            isLoading = !visibilityValue;
        }
        if (bindingMask != 0L) {
            actionButton.setEnabled(isLoading);
            BindingAdapters.setVisibleState(progressBar, isLoading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean m(final Object variable) {
        return false;
    }

    @Override
    public final void setLoading(boolean value) {
        this.loading = value;
        synchronized (this) {
            // Repeated calls before the rebind runs only OR the same bit, so one executeBindings
            // applies the latest value.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
}
