/*
 * Static helpers for views and the map: visibility, paddings, price text, the my-location layer
 * and marker icons drawn from drawables. Each one works only on the arguments it is given and
 * keeps no state.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Locale;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** Formats an amount in euros with two decimals, e.g. 4.99 gives "4.99 €" in an English locale. */
    public static String formatPrice(double price) {
        // The decimal separator follows the default locale, so a French locale gives a comma, as
        // in 4,99 €.
        return String.format(Locale.getDefault(), "%.2f €", price);
    }

    /**
     * Hides the view when hide is true, else shows it, and hands back its animator, so the caller
     * can animate the change.
     */
    public static ViewPropertyAnimator animateVisibility(View view, boolean hide) {
        // Visibility is set before the animator is returned, so any animation runs on a view that
        // is already shown or gone.
        view.setVisibility(hide ? View.GONE : View.VISIBLE);
        return view.animate();
    }

    /**
     * true shows the view, and false removes it from layout (GONE rather than INVISIBLE).
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Sets the given paddings in pixels; a null side keeps its current padding. */
    public static void setPadding(View view, Integer left, Integer top, Integer right, Integer bottom) {
        // Values are raw pixels with no density conversion, unlike the dp extension
        // View.setPaddingDp.
        view.setPadding(left != null ? left : view.getPaddingLeft(), top != null ? top : view.getPaddingTop(),
                right != null ? right : view.getPaddingRight(), bottom != null ? bottom : view.getPaddingBottom());
    }

    /**
     * Shows the user's position on the map when a location permission is granted.
     */
    public static void setupMap(GoogleMap map, Activity activity) {
        // Either the fine or the coarse permission enables the layer. Without both, the call is
        // skipped, since enabling the layer without permission throws a SecurityException.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }
    }

    /**
     * Uses the drawable resource, drawn at its own size, as the marker's icon.
     */
    public static void setMarkerIcon(MarkerOptions options, Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // The bitmap takes the drawable's intrinsic size and the bounds fill it, so the icon is
        // drawn once at its own size, unscaled.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
    }
}
