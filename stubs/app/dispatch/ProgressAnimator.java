// Stands in for Carbon's ViewAnimator as used by its progress-width animations.
package app.dispatch;

public class ProgressAnimator extends TargetAnimator {

    /** Sets the start and end values from the view's state just before the animator starts. */
    public Runnable stateListener;

    @Override
    public void start() {
        if (stateListener != null) {
            stateListener.run();
        }
        super.start();
    }
}
