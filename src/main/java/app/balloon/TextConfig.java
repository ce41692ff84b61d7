/*
 * Immutable text settings copied once from a mutable TextConfigBuilder, whose constructor supplies
 * the defaults.
 */
package app.balloon;

import android.content.Context;
import android.graphics.Typeface;

public final class TextConfig {
    public TextConfig(TextConfigBuilder textConfigBuilder) {
        super();
        // Each field is read once here, so changing the builder afterwards does not affect this
        // config.
        this.text = textConfigBuilder.text;
        this.textSize = textConfigBuilder.textSize;
        this.textColor = textConfigBuilder.textColor;
        this.isBold = textConfigBuilder.isBold;
        this.lineSpacing = textConfigBuilder.lineSpacing;
        this.typeface = textConfigBuilder.typeface;
        this.textGravity = textConfigBuilder.textGravity;
    }


    public final CharSequence text;
    public final float textSize;
    public final int textColor;
    public final boolean isBold;
    public final int lineSpacing;
    public final Typeface typeface;
    public final int textGravity;

    public static final class TextConfigBuilder {
        public CharSequence text;
        public float textSize;
        public int textColor;
        public boolean isBold;
        public int lineSpacing;
        public Typeface typeface;
        public int textGravity;

        /**
         * Sets empty text, size 12.0f, colour -1 and gravity 17. isBold stays false, lineSpacing
         * stays 0 and typeface stays null through Java field defaults.
         */
        public TextConfigBuilder(Context context) {
            super();
            this.text = "";
            this.textSize = 12.0f;
            this.textColor = -1;
            this.textGravity = 17;
        }
    }

}
