/*
 * Binds an IconEditTextItem to a row with an icon, an input layout and an editable text field. The
 * base stores the edit text as control, and this class adds the icon and the input layout. m
 * stores the item and sets dirty bit 1. executeBindings writes the text, icon and label whenever
 * bit 1 or the constructor's bit 2 is set. The flags are read and cleared under the instance lock.
 */
package binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import carbon.component.IconEditTextItem;
import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.InputLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;

import adapters.TextBinder;

public final class IconEditTextItemBinding extends BaseTitleSubtitleBinding {

    public static final SparseIntArray viewIndices = new SparseIntArray();
    public final ImageView icon;
    public final InputLayout inputLayout;
    public long dirtyFlags = -1L;

    static {
        // The marker id is placed in slot 4.
        viewIndices.put(R.id.markerStart, 4);
    }

    public IconEditTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root, 1 icon, 2 input layout, 3 edit text, 4 marker.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, viewIndices);
        TextMarker markerStart = (TextMarker) bindings[4];
        super(bindingComponent, root, (EditText) bindings[3]);
        ((EditText) (control)).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // The subclass's final fields are set after the base constructor has run.
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.inputLayout = (InputLayout) bindings[2];
        this.inputLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The first pass runs with no item and leaves the field, icon and label empty.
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
        // The cast limits the stored item to IconEditTextItem or null.
        this.item = (IconEditTextItem) item;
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
            // An m call during binding sets a new bit after this reset and schedules another pass.
            this.dirtyFlags = 0L;
        }
        IconEditTextItem item = (IconEditTextItem) this.item;
        Drawable icon = null;
        String label = null;
        String text = null;
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                // item.c() becomes the input label, item.a() the edit text contents and getIcon()
                // the icon.
                label = (item.c());
                text = (item.a());
                icon = (item.getIcon());
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // Each pass sets the text from the item again, replacing whatever the field currently
            // shows.
            TextBinder.setText((EditText) control, text);
            this.icon.setImageDrawable(icon);
            inputLayout.setLabel(label);
        }
    }
}
