// Stands in for Carbon's ImageView: an image view whose tints follow its drawable state.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ImageView extends android.widget.ImageView {

    public static final int[] L = {android.R.attr.tint, android.R.attr.backgroundTint};

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Re-applies the image tint for the current state. */
    public void h() {
        setImageTintList(getImageTintList());
    }

    /** Re-applies the background tint for the current state. */
    public void j() {
        setBackgroundTintList(getBackgroundTintList());
    }
}
