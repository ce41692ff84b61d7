// Stands in for Carbon's ViewAnimator: a value animator bound to the view it animates.
package app.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

public class TargetAnimator extends ValueAnimator {

    public View view;

    @Override
    public void setTarget(Object target) {
        this.view = (View) target;
    }
}
