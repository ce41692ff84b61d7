/*
 * Dispatches each frame of one ValueAnimator to one of eight updates on a single target, selected
 * by kind. Branch 2 writes the animated value into the CheckableDrawable's own fields before
 * invalidating it. The default branch hands the TextView to a static helper on that class, and any
 * kind outside 0 to 6 reaches that default.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.view.View;

import carbon.drawable.CheckableDrawable;
import carbon.widget.Button;
import carbon.widget.ImageView;
import carbon.widget.RecyclerView;
import carbon.widget.TextView;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import views.TintableView;

public final class ShadowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // selects which update is applied to target on each animation frame
    public final int kind;
    public final Object target;

    public ShadowUpdateListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ((View) (views.RenderView) this.target).postInvalidate();
                return;
            case 1:
                ((elevation.ElevatedView) this.target).setTranslationZ(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 2:
                CheckableDrawable checkableDrawable = (CheckableDrawable) this.target;
                // Writes 0 here, where the matching branch of the view listener writes 1.
                checkableDrawable.k = 0;
                // Scales the drawable's z by the animated value, so a value of 0.25 with z of 40
                // stores 10 in j.
                checkableDrawable.j = ((Float) valueAnimator.getAnimatedValue()).floatValue() * checkableDrawable.z;
                checkableDrawable.invalidateSelf();
                return;
            case 3:
                TintableView tintableView = (TintableView) this.target;
                int[] tintableViewIds = TintableView.IDS;
                tintableView.updateBackgroundTint();
                ViewCompat.postInvalidateOnAnimation((View) tintableView);
                return;
            case 4:
                Button button = (Button) this.target;
                int[] buttonIds = Button.W;
                button.l();
                // The redraw is deferred to the next animation frame, after the button update.
                ViewCompat.postInvalidateOnAnimation(button);
                return;
            case 5:
                ImageView imageView = (ImageView) this.target;
                int[] imageViewIds = ImageView.L;
                imageView.j();
                ViewCompat.postInvalidateOnAnimation(imageView);
                return;
            case 6:
                RecyclerView recyclerView = (RecyclerView) this.target;
                int[] recyclerViewIds = RecyclerView.H1;
                recyclerView.F0();
                ViewCompat.postInvalidateOnAnimation(recyclerView);
                return;
            default:
                // Any kind not matched above, negative values included, ends up here.
                TextView.f((TextView) this.target);
                return;
        }
    }
}
