/*
 * Abstract binding for a layout whose only view is an ImageView, stored as the public imageView
 * field; it has no variable or flag to set.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final android.widget.ImageView imageView;

    public ImageOnlyBinding(
            Object bindingComponent,
            android.view.View view,
            android.widget.ImageView imageView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
    }
}
