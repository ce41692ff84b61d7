/*
 * Builds a ProfileCardBinding from an inflated card. mapBindings fills 7 slots, six through the id
 * table and slot 0 as the root container, and the constructor casts them into the base fields. It
 * clears the container's tag, registers itself on the root under R.id.dataBinding and requests a
 * first bind. executeBindings completes that bind by only zeroing dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.almefen.app.customviews.ViewAvatarUser;
import fr.almefen.app.R;

public final class ProfileCardBindingImpl extends ProfileCardBinding {
            /**
             * These slot numbers decide which view lands in which field: nameText takes slot 6
             * (amount_text), subtitleText slot 5 and detailText slot 4.
             */
            public static final SparseIntArray sViewsWithIds;
            static {
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.inner_layout, 1);
                sViewsWithIds.put(R.id.avatar_card, 2);
                sViewsWithIds.put(R.id.avatar_449, 3);
                sViewsWithIds.put(R.id.detail_text_40c, 4);
                sViewsWithIds.put(R.id.subtitle_text_406, 5);
                sViewsWithIds.put(R.id.amount_text, 6);
            }

            public long dirtyFlags = -1;
            public ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root) {
                this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
            }
            private ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                super(bindingComponent, root
                        , (ConstraintLayout) bindings[0]
                        , (CardView) bindings[2]
                        , (TextView) bindings[6]
                        , (TextView) bindings[5]
                        , (TextView) bindings[4]
                        , (ViewAvatarUser) bindings[3]
                        );
                this.container.setTag(null);
                // marks the root view as owned by this binding
                root.setTag(R.id.dataBinding, this);
                // Bit 0x1 is the only bit this class uses. It keeps hasPendingBindings true until
                // the first pass.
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
     * Returns true for any argument and stores nothing.
     */
    @Override
    public final boolean m(Object variable) {
        return true;
    }

    /**
     * There is nothing to apply to the views, so the pass only clears the bits.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
