/*
 * Immutable balloon icon settings, built from a mutable IconConfigBuilder whose constructor fills
 * in density-dependent defaults. The IconConfig constructor copies every builder field once, so
 * later edits to the builder do not change an existing config.
 */
package app.balloon;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.skydoves.balloon.IconGravity;

import android.util.TypedValue;

public final class IconConfig {

    public static final class IconConfigBuilder {
        /**
         * Starts null, because the constructor sets no default drawable.
         */
        public Drawable icon;
        public IconGravity iconGravity;
        public int iconHeight;
        public int iconSpace;
        public int iconWidth;
        public int iconColor;

        public IconConfigBuilder(Context context) {
            super();
            this.iconGravity = IconGravity.START;
            // 28 dp is converted to pixels with the device's display metrics and truncated by the
            // int cast. At density 2.0, width and height become 56 px and the 8 dp spacing becomes
            // 16 px.
            this.iconWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
            this.iconHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
            this.iconSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
            this.iconColor = -1;
        }
    }

    public IconConfig(IconConfigBuilder iconConfigBuilder) {
        super();
        this.icon = iconConfigBuilder.icon;
        this.iconGravity = iconConfigBuilder.iconGravity;
        this.iconWidth = iconConfigBuilder.iconWidth;
        this.iconHeight = iconConfigBuilder.iconHeight;
        this.iconSpace = iconConfigBuilder.iconSpace;
        this.iconColor = iconConfigBuilder.iconColor;
    }

    public final Drawable icon;
    public final IconGravity iconGravity;
    public final int iconHeight;
    public final int iconSpace;
    public final int iconWidth;
    public final int iconColor;
}
