/*
 * Uses the same frame dispatch as the other update listeners, with a different mix of eight
 * branches: kind picks a branch, target is cast to that branch's type, and any kind above 6 falls
 * to the RecyclerView branch. Branches 0 to 2 redraw, set translation Z or invalidate a drawable
 * directly. Branches 3, 5 and the default call an update on the widget and then schedule a redraw
 * on the next animation frame.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import carbon.drawable.CheckableDrawable;
import carbon.widget.Button;
import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.RecyclerView;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import views.TintableView;

public final class DrawableUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // selects which update is applied to target on each animation frame
    public final int kind;
    /**
     * Cast on every frame, so a target that does not match kind fails with a ClassCastException
     * partway through the animation.
     */
    public final Object target;

    public DrawableUpdateListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ((TextView) this.target).postInvalidate();
                return;
            case 1:
                ((elevation.ElevatedView) this.target).setTranslationZ(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 2:
                Drawable checkableDrawable = (CheckableDrawable) this.target;
                int i = CheckableDrawable.G;
                checkableDrawable.invalidateSelf();
                return;
            case 3:
                TintableView tintableView = (TintableView) this.target;
                int[] tintableViewIds = TintableView.IDS;
                tintableView.updateBackgroundTint();
                // The target has to be a View as well as a TintableView, and after the tint update
                // the redraw waits for the next frame.
                ViewCompat.postInvalidateOnAnimation((View) tintableView);
                return;
            case 4:
                TextView button = (Button) this.target;
                int[] buttonIds = Button.W;
                // Re-applies the button's current hint colors rather than a value taken from the
                // animator.
                button.setHintTextColor(button.getHintTextColors());
                return;
            case 5:
                EditText editText = (EditText) this.target;
                int[] editTextIds = EditText.s0;
                editText.o();
                ViewCompat.postInvalidateOnAnimation(editText);
                return;
            case 6:
                ImageView imageView = (ImageView) this.target;
                int[] imageViewIds = ImageView.L;
                imageView.j();
                ViewCompat.postInvalidateOnAnimation(imageView);
                return;
            default:
                RecyclerView recyclerView = (RecyclerView) this.target;
                int[] recyclerViewIds = RecyclerView.H1;
                // Reached by any kind not matched above, negative ones included.
                recyclerView.F0();
                ViewCompat.postInvalidateOnAnimation(recyclerView);
                return;
        }
    }
}
