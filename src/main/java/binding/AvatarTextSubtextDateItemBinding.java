/*
 * Binds one item to a row with an icon, title, subtitle and date text. SubtextDateBindingBase
 * holds the three text views and the item, typed Serializable, while this class holds the icon. m
 * records the item and sets dirty bit 1. The constructor's bit 2 makes the first executeBindings
 * pass run with no item. Each pass takes and clears the flags under the instance lock, then writes
 * all four values if either bit was set.
 */
package binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import carbon.component.AvatarTextSubtextDateItem;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import adapters.TextBinder;

public final class AvatarTextSubtextDateItemBinding extends SubtextDateBindingBase {

    public static final SparseIntArray viewIndices = new SparseIntArray();
    public final ImageView icon;
    public long dirtyFlags = -1L;

    static {
        // The three marker ids go to slots 5, 6 and 7.
        viewIndices.put(R.id.markerStart, 5);
        viewIndices.put(R.id.markerTop, 6);
        viewIndices.put(R.id.markerBottom, 7);
    }

    public AvatarTextSubtextDateItemBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root, 1 icon, 2 date, 3 subtitle, 4 title, 5 to 7 markers. The base is given
        // slots 4, 3 and 2 as title, subtitle and date.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, viewIndices);
        TextView title = (TextView) bindings[4];
        TextMarker markerStart = (TextMarker) bindings[5];
        TextMarker markerTop = (TextMarker) bindings[6];
        TextMarker markerBottom = (TextMarker) bindings[7];
        super(bindingComponent, root, title, (TextView) bindings[3], (TextView) bindings[2]);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.date.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // This field belongs to the subclass, so it is assigned after the base constructor.
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // With only bit 2 set, the first bind runs and leaves every view empty until m
            // supplies an item.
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
        // Casting before the store limits the Serializable field to this item type or null;
        // anything else throws ClassCastException.
        this.item = (AvatarTextSubtextDateItem) item;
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
            // An m call during binding sets a bit after this reset, which causes another pass
            // instead of being lost.
            this.dirtyFlags = 0L;
        }
        // The base stores the item as Serializable, so it is cast back to the item type.
        AvatarTextSubtextDateItem item = (AvatarTextSubtextDateItem) this.item;
        String date = null;
        String primaryText = null;
        String subtext = null;
        Drawable icon = null;
        // Either bit passes mask 3; flags 1 after m give 1 & 3 = 1.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                // item.a() goes to the date view, item.d() to the subtitle, item.q() to the title
                // and item.f() to the icon.
                date = (item.a());
                primaryText = (item.d());
                subtext = (item.q());
                icon = (item.f());
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextBinder.setText(title, subtext);
            TextBinder.setText(subtitle, primaryText);
            TextBinder.setText(this.date, date);
            this.icon.setImageDrawable(icon);
        }
    }
}
