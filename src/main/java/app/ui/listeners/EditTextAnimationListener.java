package app.ui.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import carbon.widget.EditText;

import java.util.WeakHashMap;

import n0.d0_2;
import n0.j0_2;

/**
 * Animator update hook; kind 0 calls o() and any other kind calls m() on every frame, then passes
 * the view to d0_2.d_2.k.
 */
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
                WeakHashMap<View, j0_2> animatorMap = d0_2.a_5;
                // Runs on each animation frame, after the edit text has been updated for that
                // frame.
                d0_2.d_2.k(this.editText);
                return;
            }
            default: {
                int[] editTextStates = EditText.s0;
                this.editText.m();
                WeakHashMap<View, j0_2> animatorMap = d0_2.a_5;
                d0_2.d_2.k(this.editText);
                return;
            }
        }
    }
}
