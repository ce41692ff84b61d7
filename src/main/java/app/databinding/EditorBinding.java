package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the editor's container and the loading flag that shows the progress bar.
 */
public abstract class EditorBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * Assign it through setLoading. A direct write marks nothing dirty.
     */
    public boolean loading;

    public EditorBinding(
            Object bindingComponent,
            android.view.View view,
            androidx.constraintlayout.widget.ConstraintLayout container) {
        super(bindingComponent, view, 0);
        this.container = container;
    }

    public abstract void setLoading(boolean loading);
}
