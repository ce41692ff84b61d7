/*
 * Mirrors the fade-in for an ImageView being hidden. It applies the animator's value as
 * saturation, together with a brightness boost computed from the remaining fraction. Brightness
 * stays at 1x for the first quarter and then climbs to 2x, while alpha stays at 1 for the first
 * half and then falls to 0.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

public final class SaturationFadeOutListener implements ValueAnimator.AnimatorUpdateListener {

    public final TargetAnimator animator;
    public final AccelerateDecelerateInterpolator interpolator;
    /**
     * setSaturation overwrites the saturation matrix on each frame, so reusing both matrices
     * carries no effect over from the previous frame.
     */
    public ColorMatrix saturationMatrix = new ColorMatrix();
    public ColorMatrix scaleMatrix = new ColorMatrix();

    public SaturationFadeOutListener(TargetAnimator animator, AccelerateDecelerateInterpolator accelerateDecelerateInterpolator) {
        this.animator = animator;
        this.interpolator = accelerateDecelerateInterpolator;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TargetAnimator animator = this.animator;
        ImageView imageView = (ImageView) animator.view;
        float fraction = animator.getAnimatedFraction();
        this.saturationMatrix.setSaturation(((Float) this.animator.getAnimatedValue()).floatValue());
        // Same curve as the fade-in, played on the remaining fraction
        float scale = 2.0f - this.interpolator.getInterpolation(Math.min(((1.0f - fraction) * 4.0f) / 3.0f, 1.0f));
        // Example: fraction 0.625 leaves 0.375, times 4/3 gives 0.5, interpolated to 0.5, so scale
        // is 1.5.
        this.scaleMatrix.setScale(scale, scale, scale, 1.0f);
        this.saturationMatrix.preConcat(this.scaleMatrix);
        imageView.setColorFilter(new ColorMatrixColorFilter(this.saturationMatrix));
        // Example: fraction 0.75 leaves 0.25, doubled to 0.5, so alpha is 0.5; up to fraction 0.5,
        // alpha stays 1.
        imageView.setAlpha(this.interpolator.getInterpolation(Math.min((1.0f - fraction) * 2.0f, 1.0f)));
    }
}
