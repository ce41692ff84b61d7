/*
 * Binds one item to an avatar-and-title row. The constructor maps the layout's views into fields,
 * m stores a new item and marks it dirty, and executeBindings copies the item's text and drawable
 * into the title view and the icon. requestRebind schedules executeBindings. The dirty flags are
 * read and written under the instance lock, so hasPendingBindings reports true from construction
 * or any m call until the next executeBindings clears them.
 */
package binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import carbon.component.AvatarTextItem;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import adapters.TextBinder;

public final class AvatarTextItemBinding extends BaseTitleSubtitleBinding {

    /**
     * Maps the marker view's id to slot 3 of the array that mapBindings fills.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();
    public final ImageView icon;
    /**
     * Bit value 1 marks a new item and bit value 2 marks the initial full bind; the constructor
     * replaces the -1 start value with 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndices.put(R.id.markerStart, 3);
    }

    public AvatarTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are filled: 0 is the root layout, 1 the icon, 2 the title text and 3 the
        // marker.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIndices);
        TextMarker markerStart = (TextMarker) bindings[3];
        super(bindingComponent, root, (TextView) bindings[2]);
        ((TextView) (control)).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        // Stores this binding on the root view under the data binding key, so code holding only
        // the view can get back to it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Setting only bit 2 makes the first executeBindings pass bind even before any item
            // arrives, so the views are filled with null until m is called.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is still owed, whether it came from construction or from m.
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so nothing here reacts to observable fields.
        return false;
    }

    @Override
    public boolean m(Object item) {
        // The cast accepts null, which later clears the views; any other argument that is not an
        // AvatarTextItem throws ClassCastException.
        this.item = (AvatarTextItem) item;
        synchronized (this) {
            // ORing keeps a pending bit 2, so both kinds of change merge into one bind.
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
            // The flags are read and cleared in one locked step, so an m call during binding sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AvatarTextItem item = (AvatarTextItem) this.item;
        String title = null;
        Drawable icon = null;
        // Mask 3 covers both bits; after construction the flags are 2, and 2 & 3 = 2, so the views
        // bind even with a null item.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                title = (item.a());
                icon = (item.f());
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // With a null item both locals stay null, so the title is set from null and the icon
            // drawable is cleared.
            TextBinder.setText((TextView) control, title);
            this.icon.setImageDrawable(icon);
        }
    }
}
