package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.e;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import fr.almefen.app.customviews.ViewAppBar;

/**
 * Binds the scroll form layout. It has no variables, so binding only clears the dirty state.
 */
public final class ScrollFormBindingImpl extends ScrollFormBindingBase {
            public static final SparseIntArray sViewsWithIds;
            static {
                sViewsWithIds = new SparseIntArray();
                // Slot 0 is the root NestedScrollView. The count of 18 covers slots 0 to 17.
                sViewsWithIds.put(2131362107, 1);
                sViewsWithIds.put(2131362138, 2);
                sViewsWithIds.put(2131362344, 3);
                sViewsWithIds.put(2131362883, 4);
                sViewsWithIds.put(2131362788, 5);
                sViewsWithIds.put(2131362790, 6);
                sViewsWithIds.put(2131362807, 7);
                sViewsWithIds.put(2131362814, 8);
                sViewsWithIds.put(2131361975, 9);
                sViewsWithIds.put(2131362398, 10);
                sViewsWithIds.put(2131362833, 11);
                sViewsWithIds.put(2131362419, 12);
                sViewsWithIds.put(2131362868, 13);
                sViewsWithIds.put(2131362617, 14);
                sViewsWithIds.put(2131362418, 15);
                sViewsWithIds.put(2131362810, 16);
                sViewsWithIds.put(2131362613, 17);
            }

            public long dirtyFlags = -1;
            public ScrollFormBindingImpl(e bindingComponent, View root) {
                this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 18, sViewsWithIds));
            }
            private ScrollFormBindingImpl(e bindingComponent, View root, Object[] bindings) {
                // The casts are positional against ScrollFormBindingBase, and the slots are not in
                // ascending order. For example, slot 15 comes before slot 12.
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
                root.setTag(2131362181, this);
                // 0x2 marks the pending first bind. It is the only bit this class sets.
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
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
