/*
 * Binds a layout whose root is a NestedScrollView to RecyclerCardBaseBinding's card and list.
 * These come from slots 2 and 3 of a four-slot mapBindings array. It has no variables: the
 * constructor sets dirty bit 1 and schedules a rebind, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import fr.almefen.app.R;

public final class RecyclerScrollBinding extends RecyclerCardBaseBinding {
    /**
     * Slots 2 and 3 feed card and recyclerView; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        RecyclerScrollBinding.sViewsWithIds.put(R.id.layout_13b, 1);
        RecyclerScrollBinding.sViewsWithIds.put(R.id.card_17d, 2);
        RecyclerScrollBinding.sViewsWithIds.put(R.id.list_334, 3);
    }

    public long mDirtyFlags = -1L;

    public RecyclerScrollBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, RecyclerScrollBinding.sViewsWithIds));
    }

    private RecyclerScrollBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[2], (RecyclerView) bindings[3]);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Schedules executeBindings, which clears the flag just set.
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
        // Returns false for any argument, unlike the bindings here whose m returns true.
        return false;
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
