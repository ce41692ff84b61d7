/*
 * Binds a CheckBoxItem to a row with a check box and a label. The six-argument
 * CheckableBindingBase constructor receives the check box, the label and the marker. m stores the
 * item in the base's value field and sets dirty bit 1. executeBindings then sets the checked state
 * and the label text from the item whenever bit 1 or the initial bit 2 is set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import carbon.component.CheckBoxItem;
import carbon.widget.CheckBox;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import adapters.TextBinder;

public final class CheckBoxItemBinding extends CheckableBindingBase {

    public static final SparseIntArray viewIndices = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Only the marker is found by id, in slot 3; the check box is slot 1 and the label slot 2.
        viewIndices.put(R.id.markerStart, 3);
    }

    public CheckBoxItemBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIndices);
        // The marker from slot 3 is handed to the base as its touch-area argument.
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (TextView) bindings[2], (TextMarker) bindings[3]);
        ((CheckBox) control).setTag(null);
        ((TextView) label).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The first pass runs with no item, leaving the box unchecked and the label empty.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean m(Object item) {
        // The value field is typed Object, so the cast here is what limits m to CheckBoxItem or
        // null.
        this.value = (CheckBoxItem) item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Any m call after this reset sets a fresh bit and schedules another pass.
            this.dirtyFlags = 0L;
        }
        String labelText = null;
        boolean check = false;
        // The item is cast back from the Object field of the base.
        CheckBoxItem item = (CheckBoxItem) this.value;

        // Mask 3 covers both bits, so either the initial bind or a new item takes this path.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                labelText = (item.a());
                // Defaults to false when the item is null, which unchecks the box.
                check = (item.isChecked());
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            ((CheckBox) control).setChecked(check);
            TextBinder.setText((TextView) label, labelText);
        }
    }


}
