/*
 * Animator listener that sets the recycler view to visibility 4, View.INVISIBLE, only when the
 * animation reaches its end, and detaches itself and nulls s1 both on end and on cancel.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import carbon.widget.RecyclerView;

public final class HideOnEndAnimatorListener extends AnimatorListenerAdapter {
    public final RecyclerView recyclerView;
    public final int targetVisibility;

    public HideOnEndAnimatorListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.targetVisibility = 4;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        animator.removeListener(this);
        this.recyclerView.s1 = null;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The cast means this listener must be attached to a ValueAnimator. An end reported at any
        // fraction below 1.0 leaves the visibility unchanged.
        if (((ValueAnimator) animator).getAnimatedFraction() == 1.0f) {
            this.recyclerView.setVisibility(this.targetVisibility);
        }
        animator.removeListener(this);
        this.recyclerView.s1 = null;
    }
}
