/*
 * Update listener that, on every animation frame, calls the static TextView.f with the stored view
 * when kind is 0, or TextView.e for any other kind. The animator's value is never read.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import carbon.widget.TextView;

public final class TextViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;

    public final TextView textView;

    public TextViewAnimationListener(TextView textView, int kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                TextView.f(this.textView);
                return;
            // Every kind other than 0, negative ones included, lands here.
            default:
                TextView.e(this.textView);
                return;
        }
    }
}
