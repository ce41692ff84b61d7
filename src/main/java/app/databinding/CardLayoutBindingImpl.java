/*
 * Binds a small card layout of root, icon and label to ItemSummaryBinding, looking the views up
 * once through mapBindings and tagging the root view with this binding. There are no variables, so
 * the only rebind work is clearing the dirty bit set by the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import fr.almefen.app.R;

public final class CardLayoutBindingImpl extends ItemSummaryBinding  {

    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 is the root; the icon goes to slot 2 and the label to slot 3.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.card_17b, 1);
        VIEW_IDS.put(R.id.icon_image_23e, 2);
        VIEW_IDS.put(R.id.label_text, 3);
    }

    public long dirtyFlags = -1L;

    public CardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, VIEW_IDS));
    }

    private CardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[3]);

        // Clears the root's binding tag, which mapBindings used to find it, now that the view is
        // held in a field.
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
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
    public final boolean m(java.lang.Object variable) {
        // Returns true whatever it is given.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
