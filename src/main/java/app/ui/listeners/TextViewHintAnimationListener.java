/*
 * Update listener that, on every animation frame, calls the static TextView.e with the stored view
 * when kind is 0. For any other kind, it passes the view's current hint colors back to
 * setHintTextColor.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import carbon.widget.TextView;

public final class TextViewHintAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;

    public final TextView textView;

    public TextViewHintAnimationListener(TextView textView, int kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                TextView.e(this.textView);
                return;
            default:
                // Passing the view's own list back applies the same hint colors again on each
                // frame, without changing them.
                this.textView.setHintTextColor(this.textView.getHintTextColors());
                return;
        }
    }
}
