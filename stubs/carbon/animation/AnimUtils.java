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

    /** Fade in: from the view's current alpha to 1. */
    public static Animator a() {
        final TargetAnimator animator = new TargetAnimator();
        animator.setupListener = () -> {
            float alpha = animator.view.getVisibility() == android.view.View.VISIBLE ? animator.view.getAlpha() : 0.0f;
            animator.setFloatValues(alpha, 1.0f);
            animator.setDuration((long) ((1.0f - alpha) * 200.0f));
        };
        animator.addUpdateListener((ValueAnimator a) -> animator.view.setAlpha((Float) a.getAnimatedValue()));
        return animator;
    }

    /** Pop out: alpha and scale from their current value to 0. */
    public static Animator c() {
        final TargetAnimator animator = new TargetAnimator();
        animator.setupListener = () -> {
            float alpha = animator.view.getAlpha();
            animator.setFloatValues(alpha, 0.0f);
            animator.setDuration((long) (alpha * 200.0f));
        };
        animator.addUpdateListener((ValueAnimator a) -> {
            float value = (Float) a.getAnimatedValue();
            animator.view.setAlpha(value);
            animator.view.setScaleX(value);
            animator.view.setScaleY(value);
        });
        return animator;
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

    /** The animators named by style. */
    public static final class Style {
        /** Pop in: alpha and scale from their current value to 1. */
        public static Animator e() {
            final TargetAnimator animator = new TargetAnimator();
            animator.setupListener = new app.dispatch.AnimatorSetupHandler(animator, 0);
            animator.addUpdateListener(new app.dispatch.AnimatorUpdateHandler(animator, 0));
            return animator;
        }

        /** Fly out: slides down while fading out. */
        public static Animator g() {
            final TargetAnimator animator = new TargetAnimator();
            animator.setupListener = () -> {
                float alpha = animator.view.getAlpha();
                animator.setFloatValues(alpha, 0.0f);
                animator.setDuration((long) (alpha * 200.0f));
            };
            animator.addUpdateListener((ValueAnimator a) -> {
                float value = (Float) a.getAnimatedValue();
                animator.view.setAlpha(value);
                animator.view.setTranslationY((1.0f - value) * animator.view.getHeight() / 2.0f);
            });
            return animator;
        }
    }
}
