/*
 * Drives an ImageView fade-in on every animation frame. It combines the animator's current value,
 * used as saturation, with a brightness boost that eases from 2x down to 1x over the first three
 * quarters, and it raises alpha from 0 to 1 over the first half.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

public final class SaturationFadeInListener implements ValueAnimator.AnimatorUpdateListener {

    public final TargetAnimator animator;
    public final AccelerateDecelerateInterpolator interpolator;
    /**
     * Both matrices are reused across frames; setSaturation rewrites the whole matrix each update
     * before the scale is applied, so nothing accumulates between frames.
     */
    public ColorMatrix saturationMatrix = new ColorMatrix();
    public ColorMatrix scaleMatrix = new ColorMatrix();

    public SaturationFadeInListener(TargetAnimator animator, AccelerateDecelerateInterpolator accelerateDecelerateInterpolator) {
        this.animator = animator;
        this.interpolator = accelerateDecelerateInterpolator;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TargetAnimator animator = this.animator;
        ImageView imageView = (ImageView) animator.view;
        float fraction = animator.getAnimatedFraction();
        // The animated value must be a Float; 0 renders grey and 1 keeps the original colours.
        this.saturationMatrix.setSaturation(((Float) this.animator.getAnimatedValue()).floatValue());
        // Brightness drops from 2x to 1x over the first three quarters
        float scale = 2.0f - this.interpolator.getInterpolation(Math.min((fraction * 4.0f) / 3.0f, 1.0f));
        // Example: fraction 0.375 feeds 0.5 to the interpolator, which returns 0.5, so scale is
        // 1.5 on red, green and blue, with alpha untouched.
        this.scaleMatrix.setScale(scale, scale, scale, 1.0f);
        this.saturationMatrix.preConcat(this.scaleMatrix);
        imageView.setColorFilter(new ColorMatrixColorFilter(this.saturationMatrix));
        // Alpha reaches 1 at the halfway point: fraction 0.25 feeds 0.5 to the interpolator, and
        // fraction 0.5 or later feeds 1.
        imageView.setAlpha(this.interpolator.getInterpolation(Math.min(fraction * 2.0f, 1.0f)));
    }
}
