/*
 * Drives a settings-style screen, built on TimerScreenBinding, from two flags: loading and
 * expanded. The constructor maps 14 slots, passes eight views to the base, keeps the progress bar
 * in its own field and sets bit 0x8 for the first bind. setExpanded marks bit 0x1 and setLoading
 * marks bit 0x4, and each requests a rebind. executeBindings snapshots and clears the bits. It
 * refreshes the button and progress bar when bit 0x4 or 0x8 is set, and the subtitle view when bit
 * 0x1 or 0x8 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import adapters.BindingAdapters;
import databinding.TimerScreenBinding;
import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.R;

public final class SettingsBindingImpl extends TimerScreenBinding {
            /**
             * Ids fill slots 4–13. Slots 0 to 3 (the root layout, a TextView, the progress bar and
             * the button) have no entry.
             */
            public static final SparseIntArray sViewsWithIds;
            static {
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.nav_icon, 4);
                sViewsWithIds.put(R.id.app_bar, 5);
                sViewsWithIds.put(R.id.error_icon, 6);
                sViewsWithIds.put(R.id.tv_timer_define_time, 7);
                sViewsWithIds.put(R.id.text_3df, 8);
                sViewsWithIds.put(R.id.ll_send_to, 9);
                sViewsWithIds.put(R.id.view_424, 10);
                sViewsWithIds.put(R.id.message, 11);
                sViewsWithIds.put(R.id.list_334, 12);
                sViewsWithIds.put(R.id.guideline_1f1, 13);
            }

            public long dirtyFlags = -1;
            /**
             * Declared here rather than in the base, and assigned from slot 2 after super returns.
             */
            public final ProgressBar progressBar;

            public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
                this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sViewsWithIds));
            }
            private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root
                        , (MaterialButton) bindings[3]
                        , (LinearLayout) bindings[9]
                        , (RecyclerView) bindings[12]
                        , (TextView) bindings[8]
                        , (TextView) bindings[1]
                        , (TextView) bindings[7]
                        , (TextView) bindings[11]
                        , (ViewAppBar) bindings[5]
                        );
                this.button.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                this.progressBar = (ProgressBar) bindings[2];
                this.progressBar.setTag(null);
                this.subtitleView.setTag(null);
                // marks the root view as owned by this binding
                root.setTag(R.id.dataBinding, this);
                synchronized(this) {
                        dirtyFlags = 0x8L;
                }
                requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean m(Object variable) {
        return false;
    }

    /**
     * Bit 0x4 is distinct from setExpanded's 0x1, so a pass triggered by one flag leaves the other
     * flag's views untouched.
     */
    @Override
    public final void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void bindActions() {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
                    boolean expanded = this.expanded;
                    boolean loading = this.loading;
                    boolean loadingInversed = false;
                    // Computed only when the 0x9 mask matches, since that is the only case in
                    // which it is read below.
                    boolean expandedInversed = ((dirtyFlags & 0x9L) != 0) ? !expanded : false;

                    if ((dirtyFlags & 0xcL) != 0) {
                        loadingInversed = !loading;
                    }

            // Unlike the other bindings, the progress bar receives loading itself through
            // setVisible, while the button still gets the inverse.
            if ((dirtyFlags & 0xcL) != 0) {
                this.button.setEnabled(loadingInversed);
                BindingAdapters.setVisible(this.progressBar, loading);
            }
            // Example: setExpanded(true) alone leaves 0x1. 0x1 & 0xc is 0, so the button and
            // progress bar keep their state. 0x1 & 0x9 is nonzero, so
            // subtitleView.setEnabled(false) runs.
            if ((dirtyFlags & 0x9L) != 0) {
                this.subtitleView.setEnabled(expandedInversed);
            }
    }
}
