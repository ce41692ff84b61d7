package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BindingAdapters;

/**
 * Login form binding whose only variable, loading, controls the progress bar's enabled state.
 */
public final class LoginFormBinding3 extends BaseLoginFormBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Slot 0 is the container and slot 1 the progress bar, both tagged views, so the map
        // starts at 2.
        viewIds.put(2131362405, 2);
        viewIds.put(2131362315, 3);
        viewIds.put(2131362404, 4);
        viewIds.put(2131362857, 5);
        viewIds.put(2131362245, 6);
        viewIds.put(2131362241, 7);
        viewIds.put(2131362752, 8);
        viewIds.put(2131362248, 9);
        viewIds.put(2131362246, 10);
        viewIds.put(2131362239, 11);
        viewIds.put(2131361972, 12);
        viewIds.put(2131362402, 13);
        viewIds.put(2131362829, 14);
        viewIds.put(2131362813, 15);
    }

    public LoginFormBinding3(e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 16, viewIds));
    }

    private LoginFormBinding3(e bindingComponent, View root, Object[] bindings) {
        // The view slots map to fields by constructor position, for example slot 11 becomes
        // emailInput and slot 8 becomes passwordLayout.
        super(bindingComponent, root, (MaterialButton) bindings[12], (ConstraintLayout) bindings[0], (ContentLoadingProgressBar) bindings[1], (TextInputEditText) bindings[11], (TextInputEditText) bindings[7], (TextInputEditText) bindings[6], (TextInputEditText) bindings[10], (TextInputEditText) bindings[9], (LinearLayout) bindings[13], (TextInputLayout) bindings[8]);
        this.dirtyFlags = -1L;
        this.container.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        root.setTag(2131362181, this);
        synchronized (this) {
            // 0x2 is the initial-bind bit; the 0x3 mask in b covers it together with the loading
            // bit 0x1.
            this.dirtyFlags = 2L;
        }
        k();
    }

    @Override
    public final boolean m(Object variable) {
        return false;
    }

    @Override
    public final void setLoading(boolean Loading) {
        // The field is written before the dirty bit is set, so the rebind scheduled by k sees the
        // new value.
        this.loading = Loading;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies listeners with field id 11.
        a(11);
        k();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and reset under the lock, so a setLoading call during b is kept for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.loading;
        boolean notLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {
            notLoading = !loading;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The progress bar is enabled only while not loading; for example loading true gives
            // enabled false.
            BindingAdapters.setViewEnabled(this.progressBar, notLoading);
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean i(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
