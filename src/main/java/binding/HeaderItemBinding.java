/*
 * Binds a HeaderItem to a row with a single label. HeaderItemBindingBase holds the label and the
 * typed item. m stores the item and sets dirty bit 1. executeBindings copies the item's text into
 * the label whenever bit 1 or the constructor's bit 2 is set, reading and clearing the flags under
 * the instance lock.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import carbon.component.HeaderItem;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import adapters.TextBinder;

public final class HeaderItemBinding extends HeaderItemBindingBase {

    public static final SparseIntArray viewIndices = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // The marker is found by id and placed in slot 2.
        viewIndices.put(R.id.markerStart, 2);
    }

    public HeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root layout, 1 label text, 2 marker.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, viewIndices);
        TextMarker markerStart = (TextMarker) bindings[2];
        super(bindingComponent, root, (TextView) bindings[1]);
        this.label.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting bit 2 makes the first pass clear the label before any item exists.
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
        // The base field is typed HeaderItem, so any other non-null argument throws
        // ClassCastException.
        this.item = (HeaderItem) item;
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
            // The snapshot and the reset happen together, so an m call made while binding still
            // leads to another pass.
            this.dirtyFlags = 0L;
        }
        String labelText = null;
        HeaderItem item = this.item;
        // Mask 3 matches either bit; flags 2 after construction give 2 & 3 = 2.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                labelText = item.a();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // With a null item the label is set from null.
            TextBinder.setText(label, labelText);
        }
    }

}
