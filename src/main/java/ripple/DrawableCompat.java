/*
 * Routes drawable theming and inflation through one implementation chosen once in the static
 * initializer. When ApiLevel.isLollipop holds, it calls the platform's themed Drawable methods
 * directly. Otherwise it forwards only to ColorFilterDrawable's own versions. It also keeps a
 * static map from tag names to drawable classes, seeded with the "ripple" entry.
 */
package ripple;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableCompat {
    /**
     * Assigned once in the static block, so it is set before any static method of this class runs.
     */
    public final static BaseCompat impl;
    public static final HashMap<String, Class> drawableClasses = new HashMap();

    public static class BaseCompat implements CompatImpl {
        public BaseCompat() {
        }

        public void inflate(Drawable d, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme t) throws IOException, XmlPullParserException {
            // Drawables that are not ColorFilterDrawable fall back to the three-argument inflate,
            // which drops the theme.
            if (d instanceof ColorFilterDrawable) {
                ((ColorFilterDrawable) d).inflate(r, parser, attrs, t);
            } else {
                d.inflate(r, parser, attrs);
            }
        }

        public void applyTheme(Drawable d, Resources.Theme t) {
            // On this path, other drawables are not themed.
            if (d instanceof ColorFilterDrawable) {
                ((ColorFilterDrawable) d).applyTheme(t);
            }
        }

        public boolean canApplyTheme(Drawable d) {
            // Returns false for any drawable that is not a ColorFilterDrawable.
            return d instanceof ColorFilterDrawable && ((ColorFilterDrawable) d).canApplyTheme();
        }
    }

    public interface CompatImpl {
        void applyTheme(Drawable drawable, Resources.Theme theme);

        boolean canApplyTheme(Drawable drawable);

        void inflate(Drawable drawable, Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException;
    }

    /**
     * Chosen when ApiLevel.isLollipop holds; it calls the theme-aware Drawable methods that the
     * TargetApi annotation marks as level-21 APIs.
     */
    @TargetApi(21)
    public static final class Api21Compat extends BaseCompat {
        public Api21Compat() {
        }

        public final void inflate(Drawable d, Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme t) throws IOException, XmlPullParserException {
            d.inflate(r, parser, attrs, t);
        }

        public final void applyTheme(Drawable d, Resources.Theme t) {
            d.applyTheme(t);
        }

        public final boolean canApplyTheme(Drawable d) {
            return d.canApplyTheme();
        }
    }

    static {
        new androidx.collection.LongSparseArray<>();
        new androidx.collection.LongSparseArray<>();
        drawableClasses.put("ripple", carbon.drawable.ripple.b_2.class);
        if (app.anim.ApiLevel.isLollipop) {
            impl = new Api21Compat();
        } else {
            impl = new BaseCompat();
        }
    }

    public static boolean canApplyTheme(Drawable d) {
        return impl.canApplyTheme(d);
    }
}
