package utils;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Locale;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** Formats an amount in euros with two decimals, e.g. 4.99 gives "4.99 €" in an English locale. */
    public static String formatPrice(double price) {
        return String.format(Locale.getDefault(), "%.2f €", price);
    }

    /**
     * Shows or hides the view and hands back its animator, so the caller can animate the change.
     */
    public static ViewPropertyAnimator animateVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return view.animate();
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Sets the given paddings in pixels; a null side keeps its current padding. */
    public static void setPadding(View view, Integer left, Integer top, Integer right, Integer bottom) {
        view.setPadding(left != null ? left : view.getPaddingLeft(), top != null ? top : view.getPaddingTop(),
                right != null ? right : view.getPaddingRight(), bottom != null ? bottom : view.getPaddingBottom());
    }
}
