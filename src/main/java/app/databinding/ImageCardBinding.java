/*
 * Binds a card layout with a label and two images to ImageCardBaseBinding's fields, casting
 * mapBindings' four slots. Slot 0 is the root CardView and slots 1 to 3 come from the ids below.
 * There are no variables, so the first executeBindings clears the constructor's single dirty bit
 * and nothing here sets one again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import fr.almefen.app.R;

public final class ImageCardBinding extends ImageCardBaseBinding {
    /**
     * Slot 2 becomes rightImage and slot 3 becomes leftImage, following the order of the base
     * constructor's arguments.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        ImageCardBinding.sViewsWithIds.put(R.id.label_text, 1);
        ImageCardBinding.sViewsWithIds.put(R.id.right_image, 2);
        ImageCardBinding.sViewsWithIds.put(R.id.image_229, 3);
    }

    public long mDirtyFlags = -1L;

    public ImageCardBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ImageCardBinding.sViewsWithIds));
    }

    private ImageCardBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[0], (ImageView) bindings[3],
                (ImageView) bindings[2], (TextView) bindings[1]);
        // Clears the binding tag on the root card once mapping is done.
        this.imageCard.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can find it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which clears the flag set just above.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(final Object object) {
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
