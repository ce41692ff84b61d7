/*
 * Concrete binding for a card with a text input and a title that has no binding expressions. The
 * constructor locates the views with mapBindings and the viewIds table, hands them to the
 * superclass, registers itself on the root and requests one rebind. After that, executeBindings
 * only clears the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import fr.almefen.app.R;

public final class CardInputBinding extends TextInputCardBaseBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slot 0 holds the
     * tagged root container.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(R.id.card_170, 1);
        viewIds.put(R.id.text_input, 2);
        viewIds.put(R.id.title_text_414, 3);
    }

    public CardInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIds));
    }

    private CardInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (CardView) bindings[1], (TextInputEditText) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.container.setTag((Object) null);
        // Lets DataBindingUtil.getBinding find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x1 marks the initial bind, so hasPendingBindings reports true until the first
            // executeBindings runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
