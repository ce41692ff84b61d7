// Stands in for Carbon's AnimUtils: ready-made view animators.
package carbon.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;

import app.dispatch.TargetAnimator;

public final class AnimUtils {

    /** Supplies a new animator each time. */
    public interface e {
        Animator getAnimator();
    }

    /** Fade out: from the view's current alpha to 0. */
    public static Animator b() {
        final TargetAnimator animator = new TargetAnimator();
        animator.setupListener = () -> {
            float alpha = animator.view.getAlpha();
            animator.setFloatValues(alpha, 0.0f);
            animator.setDuration((long) (alpha * 200.0f));
        };
        animator.addUpdateListener((ValueAnimator a) -> animator.view.setAlpha((Float) a.getAnimatedValue()));
        return animator;
    }
}
