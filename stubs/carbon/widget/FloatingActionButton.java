// Stands in for Carbon's FloatingActionButton (Carbon is not served): an image button that can open a menu of actions.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class FloatingActionButton extends ImageView {
    /** The menu that a click on the button opens or closes; null when the button has none. */
    public FloatingActionMenu T;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
