// Stands in for Carbon's pop-in setup lambda (Carbon is not served): alpha and scale from their current value to 1.
package app.dispatch;

import android.view.View;

public final class AnimatorSetupHandler implements AnimatorSetupListener {
    public final TargetAnimator animator;
    public final int mode;

    public AnimatorSetupHandler(TargetAnimator animator, int mode) {
        this.animator = animator;
        this.mode = mode;
    }

    @Override
    public void startAlphaAnimation() {
        View view = animator.view;
        float from = view.getVisibility() == View.VISIBLE ? Math.min(view.getAlpha(), view.getScaleX()) : 0.0f;
        animator.setFloatValues(from, 1.0f);
        animator.setDuration((long) ((1.0f - from) * 200.0f));
    }
}
