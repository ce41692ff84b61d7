/*
 * Routes each frame of one ValueAnimator to one of eight updates on a single target, chosen by a
 * kind fixed at construction. Each branch casts target to the type it needs, then either feeds in
 * the animated value or triggers an update and a redraw. Any kind outside 0 to 6 takes the last
 * branch, the text branch.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import carbon.drawable.CheckableDrawable;
import carbon.widget.ImageView;
import carbon.widget.RecyclerView;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import dispatch.RevealTarget;

import views.TintableView;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // selects which update is applied to target on each animation frame
    public final int kind;
    /**
     * Held strongly and cast again on every frame, so a target whose type does not match kind only
     * fails, with a ClassCastException, once the animation runs.
     */
    public final Object target;

    public AlphaUpdateListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ((View) this.target).postInvalidate();
                return;
            case 1:
                ((elevation.ElevatedView) this.target).setTranslationZ(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 2:
                View view = ((RevealTarget) this.target).view;
                // One value drives alpha and both scales, so 0.5 draws the view half transparent
                // at half its size on each axis.
                view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                view.setScaleX(((Float) valueAnimator.getAnimatedValue()).floatValue());
                view.setScaleY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 3:
                Drawable checkableDrawable = (CheckableDrawable) this.target;
                int i = CheckableDrawable.G;
                checkableDrawable.invalidateSelf();
                return;
            case 4:
                TintableView tintableView = (TintableView) this.target;
                int[] tintableViewIds = TintableView.IDS;
                tintableView.updateTint();
                // The target must also be a View for this cast, and the redraw waits for the next
                // animation frame.
                ViewCompat.postInvalidateOnAnimation((View) tintableView);
                return;
            case 5:
                ImageView imageView = (ImageView) this.target;
                int[] imageViewIds = ImageView.L;
                imageView.h();
                ViewCompat.postInvalidateOnAnimation(imageView);
                return;
            case 6:
                RecyclerView recyclerView = (RecyclerView) this.target;
                int[] recyclerViewIds = RecyclerView.H1;
                recyclerView.D0();
                ViewCompat.postInvalidateOnAnimation(recyclerView);
                return;
            default:
                TextView textView = (carbon.widget.TextView) this.target;
                int[] textViewIds = carbon.widget.TextView.b0;
                // Passes back the hint colors the view already holds, so the setter runs again on
                // each frame without a new color list.
                textView.setHintTextColor(textView.getHintTextColors());
                return;
        }
    }
}
