// Stands in for Carbon's progress-width setup lambda that starts over: width from 0 to 1.
package app.dispatch;

public final class AnimatorResetListener implements Runnable {
    public final ProgressAnimator animator;

    public AnimatorResetListener(ProgressAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        animator.view.setScaleX(0.0f);
        animator.setFloatValues(0.0f, 1.0f);
        animator.setDuration(200);
    }
}
