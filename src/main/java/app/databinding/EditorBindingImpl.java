/*
 * Binds the editor layout to its loading flag. The constructor takes the root ConstraintLayout and
 * a ProgressBar from the inflated view tree, marks the first bind as pending and requests a
 * rebind. setLoading stores the flag, sets a dirty bit and requests another rebind.
 * executeBindings later snapshots and clears the bits; when either bit is set, it passes the
 * inverse of loading to BindingAdapters.setGone for the progress bar. The methods share
 * dirtyFlags, which is guarded by the object's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class EditorBindingImpl extends EditorBinding {
            /**
             * Maps layout ids to slots 2–6 of the bindings array. Slots 0 and 1 have no entry
             * here; the constructor reads them as the root layout and the progress bar.
             */
            public static final SparseIntArray sViewsWithIds;
            static {
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.content_layout_132, 2);
                sViewsWithIds.put(R.id.scroll, 3);
                sViewsWithIds.put(R.id.app_bar, 4);
                sViewsWithIds.put(R.id.phone_input, 5);
                sViewsWithIds.put(R.id.email_input_1c1, 6);
            }

            public long dirtyFlags = -1;
            public final ProgressBar progressBar;

            public EditorBindingImpl(DataBindingComponent bindingComponent, View root) {
                // The array has 7 slots, one more than the highest index in sViewsWithIds.
                this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
            }
            private EditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root
                        , (ConstraintLayout) bindings[0]
                        );
                this.container.setTag(null);
                this.progressBar = (ProgressBar) bindings[1];
                this.progressBar.setTag(null);
                // marks the root view as owned by this binding
                root.setTag(R.id.dataBinding, this);
                // 0x2 is the first-bind bit; setLoading sets 0x1, and the 0x3 mask accepts both.
                synchronized(this) {
                        dirtyFlags = 0x2L;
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

    @Override
    public final void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The bits are read and zeroed under the lock, so a setLoading that arrives after the
        // snapshot keeps its bit for the next pass. Example: setLoading(true) after the first bind
        // leaves 0x1; 0x1 & 0x3 is nonzero, so setGone receives false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
                    boolean loadingInversed = false;
                    boolean loading = this.loading;

                    if ((dirtyFlags & 0x3L) != 0) {
                        loadingInversed = !loading;
                    }

            if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.setGone(this.progressBar, loadingInversed);
            }
    }
}
