// Stands in for Carbon's LinearLayout: a linear layout with a reveal animator.
package carbon.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

public class LinearLayout extends android.widget.LinearLayout {

    /** The running reveal animator, if any. */
    public Animator B;

    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
