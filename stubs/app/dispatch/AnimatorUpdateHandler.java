// Stands in for Carbon's pop-in update lambda (Carbon is not served): the animated value is the alpha and the scale.
package app.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final TargetAnimator animator;
    public final int mode;

    public AnimatorUpdateHandler(TargetAnimator animator, int mode) {
        this.animator = animator;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (Float) valueAnimator.getAnimatedValue();
        View view = animator.view;
        view.setAlpha(value);
        view.setScaleX(value);
        view.setScaleY(value);
    }
}
