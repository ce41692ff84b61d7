/*
 * Shared state for one ripple layer: its bounds, owning drawable, radius and current animator. The
 * radius follows the bounds through updateMaxRadius until setRadius fixes an explicit value.
 * startAnimation replaces any running animator with the one a subclass builds.
 */
package ripple;

import android.animation.Animator;
import android.graphics.Rect;

public abstract class RippleBase {
    public Animator currentAnimator;
    public final Rect bounds;
    public final carbon.drawable.ripple.b_2 owner;
    public boolean radiusOverridden;
    public float startOpacity;
    public float maxRadius;

    public abstract Animator createAnimator(boolean hardwareAccelerated);

    public RippleBase(carbon.drawable.ripple.b_2 owner, Rect bounds) {
        this.owner = owner;
        this.bounds = bounds;
    }

    /**
     * Half the diagonal of the bounds, which reaches the corners from the center: a 60 by 80 rect
     * gives sqrt(30² + 40²) = 50.
     */
    public static float computeMaxRadius(Rect bounds) {
        float dx = ((float) bounds.width()) / 2.0f;
        float dy = ((float) bounds.height()) / 2.0f;
        return (float) Math.sqrt((double) ((dx * dx) + (dy * dy)));
    }

    public void onBoundsChanged() {
    }

    public final void updateMaxRadius() {
        if (!this.radiusOverridden) {
            this.maxRadius = computeMaxRadius(this.bounds);
            onBoundsChanged();
        }
    }

    public final void setRadius(float r, float startOpacity) {
        // A negative radius means the computed size is used, and it leaves radiusOverridden
        // unchanged, so an earlier override still blocks later updateMaxRadius calls.
        if (r >= 0.0f) {
            this.radiusOverridden = true;
        }
        else {
            r = computeMaxRadius(bounds);
        }
        this.maxRadius = r;
        this.startOpacity = startOpacity;
        onBoundsChanged();
    }

    public final void invalidateOwner() {
        this.owner.o(false);
    }

    public final void startAnimation(boolean hardwareAccelerated) {
        // Cancels the old animator so that it stops driving this ripple before the new one starts.
        if (this.currentAnimator != null) {
            this.currentAnimator.cancel();
            this.currentAnimator = null;
        }
        this.currentAnimator = createAnimator(hardwareAccelerated);
        if (this.currentAnimator != null) {
            this.currentAnimator.start();
        }
    }

    public final void endAnimation() {
        if (this.currentAnimator != null) {
            // end jumps the animator to its final values, whereas cancel stops it midway.
            this.currentAnimator.end();
            this.currentAnimator = null;
        }
    }
}
