/*
 * Binds a loading flag, inherited from the base, to a progress bar and a title view. setLoading
 * stores the flag, marks bit 0 and requests a rebind. executeBindings takes and clears the bits
 * under the lock and, when either known bit is set, passes the flag to the progress bar's
 * visibility adapter and its negation to the title's enabled state. The constructor sets bit 1, so
 * the first bind applies the initial flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.almefen.app.customviews.ScrollViewWithMaxHeight;
import fr.almefen.app.customviews.ViewAppBar;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class ScrollProfileBindingImpl extends ListScreenBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 3 to 6. Slots 0, 1 and 2 are filled from binding tags, and they are the
        // three views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout_132, 3);
        sViewsWithIds.put(R.id.scroll, 4);
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.list_332, 6);
    }

    public long dirtyFlags = -1L;

    public ScrollProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sViewsWithIds));
    }

    // The views are looked up once and handed over here.
    private ScrollProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0],
                (ProgressBar) bindings[2],
                (RecyclerView) bindings[6],
                (ScrollViewWithMaxHeight) bindings[4],
                (TextView) bindings[1],
                (ViewAppBar) bindings[5]);
        // Slot 3 stays local. The base receives slots 0, 2, 6, 4, 1 and 5.
        ConstraintLayout headerLayout = (ConstraintLayout) bindings[3];
        container.setTag(null);
        progressBar.setTag(null);
        titleView.setTag(null);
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
            // Resetting under the lock lets a setLoading that arrives during binding set its bit
            // again for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        boolean isLoading = false;
        boolean visibilityValue = loading;
        // Bit 0: loading changed, bit 1: full rebind.
        long bindingMask = flags & 3L;

        if (bindingMask != 0L) {
            // Inverted: while loading is true, isLoading is false, which disables the title.
            isLoading = !visibilityValue;
        }
        if (bindingMask != 0L) {
            // Example: loading false passes false to setVisibleState and enables the title.
            // Loading true passes true and disables it.
            BindingAdapters.setVisibleState(progressBar, visibilityValue);
            titleView.setEnabled(isLoading);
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
        // The field is written before the lock, so a bind that takes the lock after this call
        // reads the new value.
        this.loading = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
}
