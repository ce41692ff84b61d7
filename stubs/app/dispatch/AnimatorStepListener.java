// Stands in for Carbon's progress-width setup lambda: width from its current scale to 0 (mode 1) or to 1.
package app.dispatch;

import android.view.View;

public final class AnimatorStepListener implements Runnable {
    public final ProgressAnimator animator;
    public final int mode;

    public AnimatorStepListener(ProgressAnimator animator, int mode) {
        this.animator = animator;
        this.mode = mode;
    }

    @Override
    public void run() {
        View view = animator.view;
        float from = view.getScaleX();
        float to = mode == 1 ? 0.0f : 1.0f;
        animator.setFloatValues(from, to);
        animator.setDuration((long) (Math.abs(to - from) * 200.0f));
    }
}
