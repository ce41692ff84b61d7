// Stands in for Carbon's ripple drawable (carbon.drawable.ripple): the owner a ripple redraws through.
package carbon.drawable.ripple;

import android.graphics.drawable.ColorDrawable;

public class b_2 extends ColorDrawable {

    /** Redraws the drawable; the flag says whether the mask changed too, which a plain colour has none of. */
    public void o(boolean invalidateMask) {
        invalidateSelf();
    }
}
