// Stands in for Carbon's brightness-saturation fade-in setup lambda: saturation from 0 to 1.
package app.dispatch;

import android.view.View;

public final class AnimatorEnterListener implements Runnable {
    public final ProgressAnimator animator;
    public final int mode;

    public AnimatorEnterListener(ProgressAnimator animator, int mode) {
        this.animator = animator;
        this.mode = mode;
    }

    @Override
    public void run() {
        View view = animator.view;
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0.0f);
        }
        animator.setFloatValues(0.0f, 1.0f);
        animator.setDuration(800);
    }
}
