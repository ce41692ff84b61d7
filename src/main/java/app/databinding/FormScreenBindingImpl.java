package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import adapters.BindingAdapters;
import fr.almefen.app.customviews.ViewAppBar;

/**
 * Binds the form screen. Only the loading flag is bound, and it drives backButton and progressBar.
 */
public final class FormScreenBindingImpl extends FormScreenBinding {
            public static final SparseIntArray sViewsWithIds;
            static {
                sViewsWithIds = new SparseIntArray();
                // Slots 0 to 2 are absent here and read directly. The count of 27 passed below
                // must exceed the top slot, 26.
                sViewsWithIds.put(2131362407, 3);
                sViewsWithIds.put(2131362413, 4);
                sViewsWithIds.put(2131362344, 5);
                sViewsWithIds.put(2131362883, 6);
                sViewsWithIds.put(2131362852, 7);
                sViewsWithIds.put(2131362872, 8);
                sViewsWithIds.put(2131362612, 9);
                sViewsWithIds.put(2131362414, 10);
                sViewsWithIds.put(2131362808, 11);
                sViewsWithIds.put(2131361979, 12);
                sViewsWithIds.put(2131361977, 13);
                sViewsWithIds.put(2131362104, 14);
                sViewsWithIds.put(2131362895, 15);
                sViewsWithIds.put(2131362784, 16);
                sViewsWithIds.put(2131362781, 17);
                sViewsWithIds.put(2131362703, 18);
                sViewsWithIds.put(2131362908, 19);
                sViewsWithIds.put(2131362111, 20);
                sViewsWithIds.put(2131362867, 21);
                sViewsWithIds.put(2131362619, 22);
                sViewsWithIds.put(2131362902, 23);
                sViewsWithIds.put(2131362099, 24);
                sViewsWithIds.put(2131362240, 25);
                sViewsWithIds.put(2131362896, 26);
            }

            public long dirtyFlags = -1;
            public FormScreenBindingImpl(e bindingComponent, View root) {
                this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 27, sViewsWithIds));
            }
            private FormScreenBindingImpl(e bindingComponent, View root, Object[] bindings) {
                // The casts follow the parameter order of FormScreenBinding and not the slot
                // numbers. For example, slot 13 is nextButton and slot 12 is saveButton.
                super(bindingComponent, root
                        , (MaterialButton) bindings[1]
                        , (MaterialButton) bindings[13]
                        , (MaterialButton) bindings[12]
                        , (ConstraintLayout) bindings[14]
                        , (ConstraintLayout) bindings[20]
                        , (ProgressBar) bindings[2]
                        , (EditText) bindings[25]
                        , (RecyclerView) bindings[9]
                        , (Spinner) bindings[22]
                        , (SwitchCompat) bindings[18]
                        , (TextView) bindings[17]
                        , (TextView) bindings[8]
                        , (ViewAppBar) bindings[6]
                        );
                this.backButton.setTag(null);
                this.progressBar.setTag(null);
                ((ScrollView) bindings[0]).setTag(null);
                // marks the root view as owned by this binding
                root.setTag(2131362181, this);
                // Bit 0x2 is the first bind and bit 0x1 is a loading change. The mask 0x3 in
                // executeBindings covers both.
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
        // The flags are taken and zeroed under the lock. A setLoading call that arrives during the
        // pass sets the bit again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
                    boolean loadingInversed = false;
                    boolean loading = this.loading;

                    // With loading true, loadingInversed is false, so backButton is disabled. The
                    // progress bar receives false through setGone.
                    if ((dirtyFlags & 0x3L) != 0) {
                        loadingInversed = !loading;
                    }

            if ((dirtyFlags & 0x3L) != 0) {
                this.backButton.setEnabled(loadingInversed);
                BindingAdapters.setGone(this.progressBar, loadingInversed);
            }
    }
}
