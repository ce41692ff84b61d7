/*
 * Animator listener that, when the animation ends or is cancelled, removes itself from the
 * animator and sets the layout's B field to null.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import carbon.widget.LinearLayout;

public final class ClearAnimatorListener extends AnimatorListenerAdapter {
    public final LinearLayout layout;

    public ClearAnimatorListener(LinearLayout linearLayout) {
        this.layout = linearLayout;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Removing itself first means a later run of the same animator no longer calls back here.
        animator.removeListener(this);
        this.layout.B = null;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        animator.removeListener(this);
        this.layout.B = null;
    }
}
