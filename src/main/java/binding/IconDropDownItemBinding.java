/*
 * Binds an IconDropDownItem to a row with an icon, an input layout and a drop-down. The base
 * stores the drop-down as control, and this class adds the icon and the input layout. m records
 * the item and sets dirty bit 1. executeBindings writes the value, icon and label into the views
 * whenever bit 1 or the constructor's bit 2 is set, and the dirty flags are guarded by the
 * instance lock.
 */
package binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import carbon.component.IconDropDownItem;
import carbon.widget.DropDown;
import carbon.widget.ImageView;
import carbon.widget.InputLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;

import java.io.Serializable;

import adapters.TextBinder;

public final class IconDropDownItemBinding extends BaseTitleSubtitleBinding {

    public static final SparseIntArray viewIndices = new SparseIntArray();
    public final ImageView icon;
    public final InputLayout inputLayout;
    public long dirtyFlags = -1L;

    static {
        // The marker id maps to slot 4.
        viewIndices.put(R.id.markerStart, 4);
    }

    public IconDropDownItemBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root, 1 icon, 2 input layout, 3 drop-down, 4 marker.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, viewIndices);
        DropDown dropDown = (DropDown) bindings[3];
        TextMarker markerStart = (TextMarker) bindings[4];
        super(bindingComponent, root, dropDown);
        ((DropDown) (control)).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Both added fields are final, so they are assigned here after the base constructor.
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.inputLayout = (InputLayout) bindings[2];
        this.inputLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 alone makes the first pass bind with no item.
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
        // Any non-null argument that is not an IconDropDownItem throws ClassCastException.
        this.item = (IconDropDownItem) item;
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
            // Resetting inside the lock keeps a concurrent m call from being lost.
            this.dirtyFlags = 0L;
        }
        IconDropDownItem item = (IconDropDownItem) this.item;
        Drawable icon = null;
        String label = null;
        Serializable value = null;
        // Mask 3 covers both the new-item bit and the initial bit.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                // item.c() becomes the input layout's label, item.I() the drop-down text and
                // getIcon() the icon drawable.
                label = (item.c());
                value = (item.I());
                icon = (item.getIcon());
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // String.valueOf turns the selected value into display text; a null value, including
            // the case with no item, becomes the text "null".
            TextBinder.setText((DropDown) control, String.valueOf(value));
            this.icon.setImageDrawable(icon);
            inputLayout.setLabel(label);
        }
    }
}
