/*
 * Sends each frame of one ValueAnimator to one of nine updates on a single target, chosen by kind;
 * this is the widest switch among these listeners. Each branch casts target to its own type, so
 * the caller must pair kind with a matching target. Kinds outside 0 to 7 end in the RecyclerView
 * branch.
 */
package app.anim;

import android.animation.ValueAnimator;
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

public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // selects which update is applied to target on each animation frame
    public final int kind;
    public final Object target;

    public ViewUpdateListener(Object obj, int i) {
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
                ((View) (views.RenderView) this.target).postInvalidate();
                return;
            case 2:
                ((elevation.ElevatedView) this.target).setTranslationZ(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 3:
                CheckableDrawable checkableDrawable = (CheckableDrawable) this.target;
                // Writes 1 where the matching branch of the shadow listener writes 0, then stores
                // the animated value times z, so 0.5 with z of 12 gives j of 6.
                checkableDrawable.k = 1;
                checkableDrawable.j = ((Float) valueAnimator.getAnimatedValue()).floatValue() * checkableDrawable.z;
                checkableDrawable.invalidateSelf();
                return;
            case 4:
                TintableView tintableView = (TintableView) this.target;
                int[] tintableViewIds = TintableView.IDS;
                tintableView.updateTint();
                // The target must also be a View for this redraw cast.
                ViewCompat.postInvalidateOnAnimation((View) tintableView);
                return;
            case 5:
                Button button = (Button) this.target;
                int[] buttonIds = Button.W;
                button.j();
                ViewCompat.postInvalidateOnAnimation(button);
                return;
            case 6:
                TextView editText = (EditText) this.target;
                int[] editTextIds = EditText.s0;
                // The target must be a carbon EditText; its existing hint colors are set back onto
                // it, with no redraw request.
                editText.setHintTextColor(editText.getHintTextColors());
                return;
            case 7:
                ImageView imageView = (ImageView) this.target;
                int[] imageViewIds = ImageView.L;
                imageView.h();
                ViewCompat.postInvalidateOnAnimation(imageView);
                return;
            default:
                RecyclerView recyclerView = (RecyclerView) this.target;
                int[] recyclerViewIds = RecyclerView.H1;
                // Reached by every kind not matched above.
                recyclerView.D0();
                ViewCompat.postInvalidateOnAnimation(recyclerView);
                return;
        }
    }
}
