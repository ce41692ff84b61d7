/*
 * Concrete binding for the seek-bar card layout with no binding expressions. The constructor
 * resolves five slots through mapBindings, passes them to the base, tags the root view with itself
 * and schedules one bind. That bind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import fr.almefen.app.R;

public final class SeekBarCardBinding2 extends BaseSeekBarCardBinding {

    /**
     * Slot 0 is the root ConstraintLayout, and the ids map to slots 1 to 4.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(R.id.card_170, 1);
        viewIds.put(R.id.min_label, 2);
        viewIds.put(R.id.seek_bar_341, 3);
        viewIds.put(R.id.title_text_413, 4);
    }

    public SeekBarCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, viewIds));
    }

    private SeekBarCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the seek bar, becomes slider, slot 2 becomes valueText and slot 4 becomes
        // labelText, so valueText is the view with the min_label id.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (CardView) bindings[1], (SeekBar) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        // this.root is the base field holding slot 0, not the constructor parameter of the same
        // name. The field's binding tag is cleared here, while the parameter receives this binding
        // on the next line.
        this.root.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(Object variable) {
        // Returns true for any argument and ignores it.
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
