// Stands in for Carbon's ViewAnimator.OnSetupValuesListener: sets an animator's values just before it starts.
package app.dispatch;

public interface AnimatorSetupListener {
    void startAlphaAnimation();
}
