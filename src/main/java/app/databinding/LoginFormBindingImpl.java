/*
 * Connects the login form's views to the loading flag. The constructor maps the tree into 5 slots,
 * passes slots 1–4 to LoginFormBinding, and clears the tags on the button, the progress bar and
 * the root. It then schedules a first bind with bit 0x2. setLoading adds bit 0x1 and requests a
 * rebind. executeBindings takes and clears both bits under the lock. If either was set, it enables
 * the action button only when not loading and passes the same inverted value to
 * BindingAdapters.setGone for the progress bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import adapters.BindingAdapters;
import fr.almefen.app.R;

public final class LoginFormBindingImpl extends LoginFormBinding {
            /**
             * Only slots 3 and 4 come from ids. Slots 0, 1 and 2 are the root ConstraintLayout,
             * the action button and the progress bar.
             */
            public static final SparseIntArray sViewsWithIds;
            static {
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.input_field_1bd, 3);
                sViewsWithIds.put(R.id.form_layout, 4);
            }

            public long dirtyFlags = -1;
            public LoginFormBindingImpl(DataBindingComponent bindingComponent, View root) {
                this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
            }
            private LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root
                        , (MaterialButton) bindings[1]
                        , (ContentLoadingProgressBar) bindings[2]
                        , (TextInputEditText) bindings[3]
                        , (LinearLayout) bindings[4]
                        );
                this.actionButton.setTag(null);
                this.progressBar.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                // marks the root view as owned by this binding
                root.setTag(R.id.dataBinding, this);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
                    boolean loadingInversed = false;
                    boolean loading = this.loading;

                    // Example: setLoading(false) after the first bind leaves 0x1, so
                    // loadingInversed is true and the button is re-enabled. On the first pass with
                    // loading never set, the field's default of false gives the same result.
                    if ((dirtyFlags & 0x3L) != 0) {
                        loadingInversed = !loading;
                    }

            if ((dirtyFlags & 0x3L) != 0) {
                this.actionButton.setEnabled(loadingInversed);
                BindingAdapters.setGone(this.progressBar, loadingInversed);
            }
    }
}
