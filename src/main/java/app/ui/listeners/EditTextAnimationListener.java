/*
 * On every animator frame, runs one of two refresh calls on the field chosen by kind, o() for 0
 * and m() for any other value. It then posts an invalidate for the next animation frame through
 * ViewCompat, so the field is redrawn for as long as the animation runs.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import carbon.widget.EditText;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class EditTextAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final EditText editText;

    public EditTextAnimationListener(EditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                // Static reads that make sure the classes are initialised
                int[] editTextStates = EditText.s0;
                this.editText.o();
                ViewCompat.postInvalidateOnAnimation(this.editText);
                return;
            }
            default: {
                int[] editTextStates = EditText.s0;
                this.editText.m();
                ViewCompat.postInvalidateOnAnimation(this.editText);
                return;
            }
        }
    }
}
