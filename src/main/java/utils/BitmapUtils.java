package utils;

import java.util.Locale;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** Formats an amount in euros with two decimals, e.g. 4.99 gives "4.99 €" in an English locale. */
    public static String formatPrice(double price) {
        return String.format(Locale.getDefault(), "%.2f €", price);
    }
}
