// Stands in for Carbon's fly-in update lambda (Carbon is not served): fades in while sliding up into place.
package app.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateCallback implements ValueAnimator.AnimatorUpdateListener {
    public final TargetAnimator animator;
    public final int mode;

    public AnimatorUpdateCallback(TargetAnimator animator, int mode) {
        this.animator = animator;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (Float) valueAnimator.getAnimatedValue();
        View view = animator.view;
        view.setAlpha(value);
        view.setTranslationY((1.0f - value) * view.getHeight() / 2.0f);
    }
}
