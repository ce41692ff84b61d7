package app.ui.base;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Puts the sheet back into the expanded state as soon as the user starts dragging it.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetBehavior<FrameLayout> behavior;

    @Override
    public final void onStateChanged(View view, int i) {
        if (i == 1) {
            // Snapping back to the expanded state on every drag keeps the sheet from being dragged
            // down or dismissed by a swipe.
            behavior.setState(3);
        }
    }

    @Override
    public final void onSlide(View view, float offset) {
    }

    public SheetStateCallback(BottomSheetBehavior<FrameLayout> bottomSheetBehavior) {
        behavior = bottomSheetBehavior;
    }
}
