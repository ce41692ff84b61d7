package app.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the editor's container. The concrete binding reads loading but gets no setter from this
 * class.
 */
public abstract class EditorBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * Nothing marks this field dirty when it is assigned. It is applied only when a rebind has
     * dirty bits set.
     */
    public boolean loading;

    public EditorBinding(
            Object bindingComponent,
            android.view.View view,
            androidx.constraintlayout.widget.ConstraintLayout container) {
        super(bindingComponent, view, 0);
        this.container = container;
    }
}
