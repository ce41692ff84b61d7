/*
 * On each animator frame, kind 0 calls the field's m() and posts an invalidate for the next
 * animation frame so the field redraws during the animation. Any other kind sets the hint colours
 * to the field's current hint ColorStateList, which makes the TextView refresh its hint colour,
 * and posts no invalidate of its own.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import carbon.widget.EditText;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class EditTextHintAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final EditText editText;

    public EditTextHintAnimationListener(EditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                // Static reads that make sure the classes are initialised
                int[] editTextStates = EditText.s0;
                this.editText.m();
                ViewCompat.postInvalidateOnAnimation(this.editText);
                return;
            }
            default: {
                int[] editTextStates = EditText.s0;
                this.editText.setHintTextColor(this.editText.getHintTextColors());
                return;
            }
        }
    }
}
