/*
 * Binding with no bound expressions for a toolbar-style layout. The constructor maps eight slots,
 * passes four to the base, clears the tag on slot 0, tags the view with itself and schedules one
 * bind. executeBindings then only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import fr.almefen.app.customviews.ViewAppBar;
import fr.almefen.app.R;

public final class ToolbarBindingImpl extends ToolbarBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 7, so slot 0 is the only one filled from a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_icon, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.error_icon, 3);
        sViewsWithIds.put(R.id.image_22a, 4);
        sViewsWithIds.put(R.id.text_42e, 5);
        sViewsWithIds.put(R.id.asset_name_text, 6);
        sViewsWithIds.put(R.id.guideline_1f1, 7);
    }

    public long dirtyFlags = -1L;

    public ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sViewsWithIds));
    }

    // The views are looked up once and handed over here.
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (ViewAppBar) bindings[2]);
        // Slots 7, 3, 1 and 0 are only held in locals. Slot 0 is read here so that its tag can be
        // cleared.
        Guideline guideline = (Guideline) bindings[7];
        ConstraintLayout bodyLayout = (ConstraintLayout) bindings[3];
        ImageView navIcon = (ImageView) bindings[1];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any non-zero value works here, since executeBindings reads no bits. It keeps
            // hasPendingBindings true until the first executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never dirty this binding.
        return false;
    }

    @Override
    public final boolean m(Object variable) {
        return false;
    }
}
