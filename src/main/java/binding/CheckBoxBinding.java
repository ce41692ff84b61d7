/*
 * Binds a check box row whose label shows any bound value as text. CheckableBindingBase holds the
 * check box as control, the text view as label and the value. m stores the raw value and sets
 * dirty bit 1. executeBindings turns the value into a string for the label whenever bit 1 or the
 * constructor's bit 2 is set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import carbon.widget.CheckBox;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import adapters.TextBinder;

public final class CheckBoxBinding extends CheckableBindingBase {

    public static final SparseIntArray viewIndices = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Both the check box and the marker are found by id, in slots 2 and 3.
        viewIndices.put(R.id.check, 2);
        viewIndices.put(R.id.markerStart, 3);
    }

    public CheckBoxBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root layout and slot 1 the label text.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIndices);
        CheckBox check = (CheckBox) bindings[2];
        TextMarker markerStart = (TextMarker) bindings[3];
        super(bindingComponent, root, check, (TextView) bindings[1]);
        ((TextView) label).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first pass bind even though no value has been set yet.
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
    public boolean m(Object value) {
        // Any object is accepted with no cast, because only its string form is used.
        this.value = value;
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
            // Reading and clearing under one lock means a value set during binding triggers
            // another pass.
            this.dirtyFlags = 0L;
        }
        Object value = this.value;
        String label = null;
        if ((dirtyFlags & 3L) != 0) {
            // String.valueOf uses toString, so the number 5 becomes "5" and a null value, as after
            // construction, becomes the text "null".
            label = String.valueOf(value);
        }
        if ((dirtyFlags & 3L) != 0) {
            TextBinder.setText((TextView) this.label, label);
        }
    }

}
