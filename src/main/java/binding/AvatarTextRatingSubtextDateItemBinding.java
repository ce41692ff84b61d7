/*
 * Binds one item to a row with an avatar icon, title, subtitle, star rating and a subtext line.
 * The constructor hands the mapped views to RatingSubtextDateBindingBase, which owns the view
 * fields and the item field. m stores the item and sets dirty bit 1. executeBindings then pushes
 * five item values into the views in one pass whenever bit 1 or the initial bit 2 is set. The
 * flags are guarded by the instance lock, and hasPendingBindings stays true until executeBindings
 * clears them.
 */
package binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import carbon.component.AvatarTextRatingSubtextDateItem;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

import adapters.TextBinder;

public final class AvatarTextRatingSubtextDateItemBinding extends RatingSubtextDateBindingBase {

    public static final SparseIntArray viewIndices = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Maps the three marker ids to slots 6, 7 and 8.
        viewIndices.put(R.id.markerStart, 6);
        viewIndices.put(R.id.markerTop, 7);
        viewIndices.put(R.id.markerBottom, 8);
    }

    public AvatarTextRatingSubtextDateItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 root, 1 icon, 2 subtitle, 3 rating bar, 4 subtext, 5 title, 6 to 8
        // markers. The base constructor takes them in the order icon, subtext, rating, title,
        // subtitle, so slot 5 becomes title and slot 2 becomes subtitle.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, viewIndices);
        ImageView icon = (ImageView) bindings[1];
        TextView subtext = (TextView) bindings[4];
        TextMarker markerStart = (TextMarker) bindings[6];
        TextMarker markerTop = (TextMarker) bindings[7];
        TextMarker markerBottom = (TextMarker) bindings[8];
        super(bindingComponent, root, icon, subtext, (AppCompatRatingBar) bindings[3], (TextView) bindings[5], (TextView) bindings[2]);
        // Each mapped view's tag is cleared once the views have been mapped.
        this.icon.setTag(null);
        this.subtext.setTag(null);
        this.rating.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only bit 2 is set, so the first pass binds defaults: empty text, rating 0 and no
            // icon.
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
        // The field is typed AvatarTextRatingSubtextDateItem, so any other non-null argument
        // throws ClassCastException.
        this.item = (AvatarTextRatingSubtextDateItem) item;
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
            // Clearing inside the lock lets an m call made during binding set a new bit and
            // trigger another pass.
            this.dirtyFlags = 0L;
        }
        // No cast is needed because the base field already has the item type.
        AvatarTextRatingSubtextDateItem item = this.item;
        String titleText = null;
        // Stays 0 when the item is null, which empties the rating bar.
        int rating = 0;
        String subtitle = null;
        String date = null;
        Drawable icon = null;
        // Mask 3 matches either bit; for example flags 1 after m gives 1 & 3 = 1, so a rebind
        // happens.
        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                // item.d() feeds the title view, item.q() the subtext, item.C() the rating bar,
                // item.a() the subtitle and item.f() the icon.
                titleText = (item.d());
                date = (item.q());
                rating = (item.C());
                subtitle = (item.a());
                icon = (item.f());
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            this.icon.setImageDrawable(icon);
            TextBinder.setText(subtext, date);
            {
                // The whole-number value becomes a float star count, so 4 becomes 4.0f.
                float ratingNumber = ((float) rating);
                // Comparing first skips setRating when the bar already shows that value.
                if (this.rating.getRating() != ratingNumber) {
                    this.rating.setRating(ratingNumber);
                }
            }
            TextBinder.setText(title, titleText);
            TextBinder.setText(this.subtitle, subtitle);
        }
    }
}
