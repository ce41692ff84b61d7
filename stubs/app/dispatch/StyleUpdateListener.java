// Stands in for Carbon's progress-width update lambda: the animated value is the view's width scale.
package app.dispatch;

import android.animation.ValueAnimator;

public final class StyleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressAnimator animator;
    public final int mode;

    public StyleUpdateListener(ProgressAnimator animator, int mode) {
        this.animator = animator;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        animator.view.setScaleX((Float) valueAnimator.getAnimatedValue());
    }
}
