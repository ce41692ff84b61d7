/*
 * Ripple layer that draws a filled circle whose paint alpha is scaled by an animated opacity from
 * 0 to 1. The shared opacityProperty writes the field and asks the owner to redraw. Each animator
 * built here is passed to AnimatorDuplicateCanceller.cancelDuplicates before it is returned.
 */
package ripple;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

public final class OpacityRipple extends RippleBase {
    public static final LinearInterpolator interpolator = new LinearInterpolator();
    public static final OpacityProperty opacityProperty = new OpacityProperty() {
        public final void setValue(OpacityRipple rippleObject, float f) {
            rippleObject.opacity = f;
            // Redraws after each frame's value so that the drawn alpha follows the animation.
            rippleObject.invalidateOwner();
        }

        public final Object get(Object object) {
            return Float.valueOf(((OpacityRipple) object).opacity);
        }
    };
    public float opacity = 0.0f;

    public static abstract class OpacityProperty extends FloatProperty<OpacityRipple> {
        public OpacityProperty() {
            super("opacity");
        }
    }

    public OpacityRipple(carbon.drawable.ripple.b_2 owner, Rect bounds) {
        super(owner, bounds);
    }

    @Override
    public final Animator createAnimator(boolean hardware) {
        int duration = hardware ? 120 : 600;
        // Scales the duration by the remaining distance to full opacity: from 0.25 with software
        // timing, (1 - 0.25) * 600 = 450 ms. At opacity 1 the duration is 0.
        int halfDuration = (int) ((1.0f - this.opacity) * duration);
        ObjectAnimator opacityAnim = ObjectAnimator.ofFloat(this, opacityProperty, new float[]{1.0f});
        AnimatorDuplicateCanceller.cancelDuplicates(opacityAnim);
        opacityAnim.setDuration((long) halfDuration);
        opacityAnim.setInterpolator(interpolator);
        return opacityAnim;
    }

    public final Animator createExitAnimation() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(this, opacityProperty, new float[]{0.0f});
        fadeOutAnim.setInterpolator(interpolator);
        fadeOutAnim.setDuration(480);
        AnimatorDuplicateCanceller.cancelDuplicates(fadeOutAnim);
        AnimatorSet.Builder builder = set.play(fadeOutAnim);
        // Before fading out, finishes any pending fade-in over up to 120 ms, scaled by the gap to
        // full opacity. At opacity 0.5 that is 60 ms, and the 480 ms fade-out plays after it. At
        // opacity 1 no fade-in is added.
        int halfDuration = (int) (120.0f * (1.0f - this.opacity));
        if (halfDuration > 0) {
            ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(this, opacityProperty, new float[]{1.0f});
            fadeInAnim.setInterpolator(interpolator);
            fadeInAnim.setDuration((long) halfDuration);
            AnimatorDuplicateCanceller.cancelDuplicates(fadeInAnim);
            builder.after(fadeInAnim);
        }
        return set;
    }

    public final boolean drawRipple(Canvas canvas, Paint p) {
        int alpha = p.getAlpha();
        // Rounds to the nearest value: alpha 255 at opacity 0.5 gives (int)(127.5 + 0.5) = 128.
        // The original alpha is restored afterwards, so the caller's paint is left unchanged.
        int scaledAlpha = (int) (((float) alpha) * this.opacity + 0.5f);
        boolean modified = scaledAlpha > 0;
        if (modified) {
            p.setAlpha(scaledAlpha);
            canvas.drawCircle(0.0f, 0.0f, this.maxRadius, p);
            p.setAlpha(alpha);
        }
        return modified;
    }

    public final boolean isVisible() {
        return this.opacity > 0.0f;
    }
}
