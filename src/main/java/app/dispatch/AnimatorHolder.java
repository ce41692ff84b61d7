/*
 * Exposes one animator getter and separate setters for entering and leaving animators.
 */
package app.dispatch;

import android.animation.Animator;

public interface AnimatorHolder {
    Animator getAnimator();

    void setInAnimator(Animator animator);

    void setOutAnimator(Animator animator);
}
