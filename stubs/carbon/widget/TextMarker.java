// Stands in for Carbon's TextMarker: a view that marks a text baseline for layout alignment.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TextMarker extends android.view.View {

    public TextMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
