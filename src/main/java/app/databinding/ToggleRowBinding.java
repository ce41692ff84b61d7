/*
 * Concrete binding for a row with a switch, three icons and a label, with no binding expressions.
 * The constructor resolves eight slots, passes six views to the base in its parameter order,
 * clears the root's tag and registers itself. It then requests one bind, and executeBindings only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import fr.almefen.app.R;

public final class ToggleRowBinding extends SwitchRowBaseBinding {

    /**
     * Slot 0 is the root LinearLayout, and the ids map to slots 1 to 7.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(R.id.layout_13b, 1);
        viewIds.put(R.id.left_icon, 2);
        viewIds.put(R.id.text_42e, 3);
        viewIds.put(R.id.center_icon, 4);
        viewIds.put(R.id.right_icon, 5);
        viewIds.put(R.id.toggle_switch_38e, 6);
        viewIds.put(R.id.view_456, 7);
    }

    public ToggleRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, viewIds));
    }

    private ToggleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order. Slot 2 is the left icon, 4 the center icon, 5 the
        // right icon, 6 the switch and 3 the label.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[5], (SwitchCompat) bindings[6], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The initial bit keeps hasPendingBindings true until the first executeBindings runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(Object variable) {
        // Returns true whatever the argument.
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
        // Returns false, so no field-change callback triggers a rebind.
        return false;
    }
}
