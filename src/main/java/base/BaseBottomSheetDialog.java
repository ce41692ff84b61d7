/*
 * Adds to the Hilt-injected bottom sheet a way to cap a scroll view relative to the screen height.
 */
package base;

import fr.almefen.app.customviews.ScrollViewWithMaxHeight;

import app.ui.base.HiltBottomSheetFragment;

/**
 * Base of the app's bottom sheets: Hilt injection (from HiltBottomSheetFragment) and a height cap.
 */
public abstract class BaseBottomSheetDialog extends HiltBottomSheetFragment {

    /**
     * Caps the scroll view at the given share of the screen height, e.g. 0.8f for 80 %.
     */
    public void limitHeight(ScrollViewWithMaxHeight view, float ratio) {
        // The cast truncates toward zero, e.g. 2000 px at 0.8f gives 1600.
        view.setMaxHeight((int) (getResources().getDisplayMetrics().heightPixels * ratio));
    }
}
