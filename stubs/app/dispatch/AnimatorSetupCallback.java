// Stands in for Carbon's fly-in setup lambda (Carbon is not served): from the view's current alpha to 1.
package app.dispatch;

import android.view.View;

public final class AnimatorSetupCallback implements AnimatorSetupListener {
    public final TargetAnimator animator;
    public final int mode;

    public AnimatorSetupCallback(TargetAnimator animator, int mode) {
        this.animator = animator;
        this.mode = mode;
    }

    @Override
    public void startAlphaAnimation() {
        View view = animator.view;
        float from = view.getVisibility() == View.VISIBLE ? view.getAlpha() : 0.0f;
        animator.setFloatValues(from, 1.0f);
        animator.setDuration((long) ((1.0f - from) * 200.0f));
    }
}
