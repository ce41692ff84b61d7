/*
 * Builds a UserHeaderBinding from an inflated header. mapBindings fills 4 slots, slots 1–3 through
 * the id table and slot 0 as the root container, and the constructor casts them into the base
 * fields. It clears the container's tag, registers on the root and requests one bind.
 * executeBindings has no values to apply and only zeroes the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.almefen.app.customviews.ViewAvatarUser;
import fr.almefen.app.R;

public final class UserHeaderBindingImpl extends UserHeaderBinding {
            public static final SparseIntArray sViewsWithIds;
            static {
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.avatar_44c, 1);
                sViewsWithIds.put(R.id.subtitle_text_41e, 2);
                sViewsWithIds.put(R.id.title_text_41d, 3);
            }

            /**
             * Begins at -1, so hasPendingBindings is true before the constructor narrows the bits
             * to 0x1.
             */
            public long dirtyFlags = -1;
            public UserHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
                this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
            }
            /**
             * Slot 3 (title_text_41d) becomes titleText and slot 2 becomes subtitleText. Both are
             * TextViews, so swapping them here would compile and run with the texts exchanged.
             */
            private UserHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root
                        , (ConstraintLayout) bindings[0]
                        , (TextView) bindings[3]
                        , (TextView) bindings[2]
                        , (ViewAvatarUser) bindings[1]
                        );
                this.container.setTag(null);
                // marks the root view as owned by this binding
                root.setTag(R.id.dataBinding, this);
                synchronized(this) {
                        dirtyFlags = 0x1L;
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
     * Returns true for any argument without storing it.
     */
    @Override
    public final boolean m(Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
