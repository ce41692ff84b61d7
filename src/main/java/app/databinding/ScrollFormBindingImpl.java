/*
 * Binds a scrolling form layout to ScrollFormBindingBase. mapBindings collects 18 slots from the
 * root NestedScrollView and the ids below. The constructor passes eleven of them, in the base
 * constructor's order, as a button, layouts, lists, text views and the app bar. After clearing the
 * root's tag and registering on it, it sets bit 0x2 and requests a rebind. No setter here adds
 * bits and executeBindings only zeroes them, so this binding applies no values to views and just
 * holds typed references.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.R;

public final class ScrollFormBindingImpl extends ScrollFormBindingBase {
            /**
             * Ids fill slots 1–17. Slot 0, the root, is the only view without an entry and the
             * only one whose tag the constructor clears.
             */
            public static final SparseIntArray sViewsWithIds;
            static {
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.layout_13b, 1);
                sViewsWithIds.put(R.id.view_15a, 2);
                sViewsWithIds.put(R.id.view_228, 3);
                sViewsWithIds.put(R.id.app_bar, 4);
                sViewsWithIds.put(R.id.text_3e4, 5);
                sViewsWithIds.put(R.id.text_3e6, 6);
                sViewsWithIds.put(R.id.date_text, 7);
                sViewsWithIds.put(R.id.status_text, 8);
                sViewsWithIds.put(R.id.button_0b7, 9);
                sViewsWithIds.put(R.id.view_25e, 10);
                sViewsWithIds.put(R.id.text_411, 11);
                sViewsWithIds.put(R.id.layout_273, 12);
                sViewsWithIds.put(R.id.view_434, 13);
                sViewsWithIds.put(R.id.list_339, 14);
                sViewsWithIds.put(R.id.layout_272, 15);
                sViewsWithIds.put(R.id.view_3fa, 16);
                sViewsWithIds.put(R.id.list_335, 17);
            }

            public long dirtyFlags = -1;
            public ScrollFormBindingImpl(DataBindingComponent bindingComponent, View root) {
                // 18 is one past the highest slot index, 17.
                this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sViewsWithIds));
            }
            private ScrollFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // The argument order must match ScrollFormBindingBase's constructor. For example,
                // the two RecyclerView slots, 17 then 14, would be swapped silently if reordered,
                // because the casts would still succeed.
                super(bindingComponent, root
                        , (MaterialButton) bindings[9]
                        , (LinearLayout) bindings[15]
                        , (LinearLayout) bindings[12]
                        , (RecyclerView) bindings[17]
                        , (RecyclerView) bindings[14]
                        , (TextView) bindings[5]
                        , (TextView) bindings[6]
                        , (TextView) bindings[7]
                        , (TextView) bindings[8]
                        , (TextView) bindings[11]
                        , (ViewAppBar) bindings[4]
                        );
                ((NestedScrollView) bindings[0]).setTag(null);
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

    /**
     * Returns false for any argument.
     */
    @Override
    public final boolean m(Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Runs under the lock, so a concurrent hasPendingBindings sees either the old bits or
        // zero.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
