// Stands in for Carbon's RecyclerView: a list with a reveal animator, state tints and item clicks.
package carbon.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public static final int[] H1 = {android.R.attr.tint, android.R.attr.backgroundTint};

    /** The running show or hide animator, if any. */
    public Animator s1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called with the clicked item and its position. */
    public interface b_2 {
        void a(Object item, int position);
    }

    /** Re-applies the foreground tint for the current state. */
    public void D0() {
        setForegroundTintList(getForegroundTintList());
    }

    /** Re-applies the background tint for the current state. */
    public void F0() {
        setBackgroundTintList(getBackgroundTintList());
    }
}
