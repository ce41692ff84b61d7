// Stands in for Carbon's ViewAnimator: a value animator bound to the view it animates.
package app.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

public class TargetAnimator extends ValueAnimator {

    public View view;
    /** Sets the start and end values from the view's state just before the animator starts. */
    public AnimatorSetupListener setupListener;

    @Override
    public void setTarget(Object target) {
        this.view = (View) target;
    }

    @Override
    public void start() {
        if (setupListener != null) {
            setupListener.startAlphaAnimation();
        }
        super.start();
    }
}
