/*
 * Runnable that makes a view visible with a circular reveal lasting durationMillis.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class CircularRevealRunnable implements Runnable {

    public final View view;

    public final long durationMillis;

    public CircularRevealRunnable(View view, long durationMillis) {
        this.view = view;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void run() {
        // createCircularReveal throws on a detached view, so a detached view is skipped and keeps
        // its current visibility.
        if (this.view.isAttachedToWindow()) {
            this.view.setVisibility(View.VISIBLE);
            // Reveal grows from radius 0 at the view's centre width/2, height/2 to
            // the larger of width and height.
            Animator reveal = ViewAnimationUtils.createCircularReveal(this.view, this.view.getWidth() / 2, this.view.getHeight() / 2, 0.0F, Math.max(this.view.getWidth(), this.view.getHeight()));
            // For a 200 by 100 view, the reveal centres at (100, 50) and ends at radius 200.
            reveal.setDuration(this.durationMillis);
            reveal.start();
        }
    }
}
