/*
 * Base binding that keeps a title view and a subtitle view as public fields for subclasses and
 * callers.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that show a title over a subtitle.
 */
public abstract class BaseTitleSubtitleBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subtitle;

    public BaseTitleSubtitleBinding(Object _bindingComponent, View _root, TextView title, TextView subtitle) {
        // The 0 is ViewDataBinding's count of observed local fields, so this base watches no
        // observable data of its own.
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.subtitle = subtitle;
    }
}
