/*
 * Wires the form screen's views from the inflated tree and keeps the back button and progress bar
 * in step with the loading flag. Construction maps the tree into a 27-slot array and hands the
 * typed views to FormScreenBinding. It then clears the tags on the three views that have no id
 * entry, registers itself on the root and schedules a first bind. setLoading and executeBindings
 * share dirtyFlags under the object lock. Setting the flag marks bit 0x1, the constructor marks
 * 0x2, and one rebind pass applies both.
 */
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import adapters.BindingAdapters;
import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.R;

public final class FormScreenBindingImpl extends FormScreenBinding {
            /**
             * Ids map to slots 3–26. Slots 0, 1 and 2 are the ScrollView root, the back button and
             * the progress bar, which are found without an id entry.
             */
            public static final SparseIntArray sViewsWithIds;
            static {
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.inner_layout, 3);
                sViewsWithIds.put(R.id.view_26d, 4);
                sViewsWithIds.put(R.id.view_228, 5);
                sViewsWithIds.put(R.id.app_bar, 6);
                sViewsWithIds.put(R.id.view_424, 7);
                sViewsWithIds.put(R.id.message, 8);
                sViewsWithIds.put(R.id.list_334, 9);
                sViewsWithIds.put(R.id.view_26e, 10);
                sViewsWithIds.put(R.id.view_3f8, 11);
                sViewsWithIds.put(R.id.save_button, 12);
                sViewsWithIds.put(R.id.next_button, 13);
                sViewsWithIds.put(R.id.content_layout_138, 14);
                sViewsWithIds.put(R.id.view_44f, 15);
                sViewsWithIds.put(R.id.view_3e0, 16);
                sViewsWithIds.put(R.id.text_3dd, 17);
                sViewsWithIds.put(R.id.toggle_switch_38f, 18);
                sViewsWithIds.put(R.id.view_45c, 19);
                sViewsWithIds.put(R.id.empty_layout, 20);
                sViewsWithIds.put(R.id.view_433, 21);
                sViewsWithIds.put(R.id.spinner_33b, 22);
                sViewsWithIds.put(R.id.view_456, 23);
                sViewsWithIds.put(R.id.view_133, 24);
                sViewsWithIds.put(R.id.input_field_1c0, 25);
                sViewsWithIds.put(R.id.view_450, 26);
            }

            /**
             * Starts nonzero, so hasPendingBindings reports pending work even before the
             * constructor sets the first-bind bit.
             */
            public long dirtyFlags = -1;
            public FormScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
                this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sViewsWithIds));
            }
            /**
             * Each slot index must match the id table above. For example, nextButton is slot 13
             * because next_button maps to 13.
             */
            private FormScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                root.setTag(R.id.dataBinding, this);
                synchronized(this) {
                        dirtyFlags = 0x2L;
                }
                requestRebind();
            }

    /**
     * Returns true while any dirty bit is set: from construction until the first executeBindings,
     * and again after each setLoading until the next pass.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false, since no observable fields are registered with ViewDataBinding.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for any argument without storing it.
     */
    @Override
    public final boolean m(Object variable) {
        return false;
    }

    /**
     * The method stores the value, marks bit 0x1 and calls requestRebind. Because the rebind is
     * scheduled rather than run at once, several calls before it runs collapse into one
     * executeBindings pass.
     */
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

                    // Example: loading=true after the first bind gives flags 0x1, which passes the
                    // 0x3 mask. loadingInversed is then false, so the back button is disabled and
                    // setGone receives false.
                    if ((dirtyFlags & 0x3L) != 0) {
                        loadingInversed = !loading;
                    }

            if ((dirtyFlags & 0x3L) != 0) {
                this.backButton.setEnabled(loadingInversed);
                BindingAdapters.setGone(this.progressBar, loadingInversed);
            }
    }
}
