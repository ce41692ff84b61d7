/*
 * Base drawable that stores a color filter and otherwise supplies no-op or fixed defaults for
 * theming, alpha, hotspot, inflation and tint, so subclasses override only what they need.
 */
package ripple;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorFilterDrawable extends Drawable {
    public ColorFilter mColorFilter;

    public void applyTheme(Resources.Theme t) {
    }

    public boolean canApplyTheme() {
        return false;
    }

    public int getAlpha() {
        // Alpha is always reported as fully opaque, because setAlpha ignores its argument.
        return 255;
    }

    public final ColorFilter getColorFilter() {
        return this.mColorFilter;
    }

    public void getHotspotBounds(Rect outRect) {
        // Hotspot bounds always equal the drawable's own bounds, because setHotspotBounds stores
        // nothing.
        outRect.set(getBounds());
    }

    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
    }

    public void setAlpha(int i) {
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.mColorFilter = colorFilter;
    }

    public void setHotspot(float x, float y) {
    }

    public void setHotspotBounds(int left, int top, int right, int bottom) {
    }

    public final void setTint(int tintColor) {
        // Wraps the single color in a ColorStateList so that both tint setters go through
        // setTintList.
        setTintList(ColorStateList.valueOf(tintColor));
    }

    public void setTintList(ColorStateList tint) {
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
    }
}
