/*
 * Binds a layout with a button, a progress bar, an input field and a caption to
 * PrimaryButtonBaseBinding. setEnabled stores the enabled variable, sets dirty bit 0 and schedules
 * a rebind. When bit 0 or the constructor's bit 1 is set, executeBindings passes the negation of
 * enabled both to button.setEnabled and to BindingAdapters.setLoading for the progress bar. So
 * enabled true leaves the button disabled and gives the adapter false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class LoginFormBinding2 extends PrimaryButtonBaseBinding {
    /**
     * Slots 1 and 2, the button and the progress bar, are absent here, so they come from tagged
     * views. Slots 7 and 8 feed the input field and the caption.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        LoginFormBinding2.sViewsWithIds.put(R.id.content_layout_265, 3);
        LoginFormBinding2.sViewsWithIds.put(R.id.error_icon, 4);
        LoginFormBinding2.sViewsWithIds.put(R.id.layout_264, 5);
        LoginFormBinding2.sViewsWithIds.put(R.id.help, 6);
        LoginFormBinding2.sViewsWithIds.put(R.id.input_field_1bd, 7);
        LoginFormBinding2.sViewsWithIds.put(R.id.caption, 8);
    }

    public long mDirtyFlags = -1L;

    public LoginFormBinding2(final DataBindingComponent bindingComponent, final View root) {
        // 9 slots: the root plus indices 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sViewsWithIds));
    }

    private LoginFormBinding2(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1], (ConstraintLayout) bindings[0],
                (ContentLoadingProgressBar) bindings[2], (TextInputEditText) bindings[7],
                (TextView) bindings[8]);
        // Clears the binding tags on the tagged views once they are mapped.
        this.button.setTag(null);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 forces the first pass to apply the current enabled value.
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
    public final void setEnabled(boolean enabled) {
        // The field is written outside the lock; only the dirty bit is synchronized.
        this.enabled = enabled;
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
            // Taking and clearing the flags together means a setEnabled that runs during this pass
            // sets bit 0 again and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        boolean enabled_progressBar_android_visibilityInvisibleGone = false;
        // bit 0: variable changed, bit 1: full rebind
        long dirtyFlagsAny = dirtyFlags & 3;
        if (dirtyFlagsAny != 0) {
            // Example: enabled false gives true, so the button is enabled and the adapter receives
            // true.
            enabled_progressBar_android_visibilityInvisibleGone = !enabled;
        }
        if (dirtyFlagsAny != 0) {
            this.button.setEnabled(enabled_progressBar_android_visibilityInvisibleGone);
            BindingAdapters.setLoading(this.progressBar, enabled_progressBar_android_visibilityInvisibleGone);
        }
    }
}
