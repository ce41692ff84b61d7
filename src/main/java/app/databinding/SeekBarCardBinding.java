/*
 * Binds a layout with a card, a seek bar and two labels to SeekBarCardBaseBinding from a five-slot
 * mapBindings array, with slot 0 the root ConstraintLayout. It has no variables. The constructor
 * sets one dirty bit and requests a rebind, and executeBindings just clears the flags, so
 * hasPendingBindings is true only until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import fr.almefen.app.R;

public final class SeekBarCardBinding extends SeekBarCardBaseBinding {
    /**
     * Slot 3, min_label, becomes titleText and slot 4, max_label, becomes valueText, following the
     * base constructor's order.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        SeekBarCardBinding.sViewsWithIds.put(R.id.card_170, 1);
        SeekBarCardBinding.sViewsWithIds.put(R.id.seek_bar_340, 2);
        SeekBarCardBinding.sViewsWithIds.put(R.id.min_label, 3);
        SeekBarCardBinding.sViewsWithIds.put(R.id.max_label, 4);
    }

    public long mDirtyFlags = -1L;

    public SeekBarCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // 5 slots: the root plus indices 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, SeekBarCardBinding.sViewsWithIds));
    }

    private SeekBarCardBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (CardView) bindings[1],
                (SeekBar) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // Clears the root's binding tag once mapping is done.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // With no variables, bit 0 is the only flag ever set.
            this.mDirtyFlags = 1L;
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
    public final boolean m(final Object object) {
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
