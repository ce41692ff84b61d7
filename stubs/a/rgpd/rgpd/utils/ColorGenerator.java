// Stand-in for the consent library's colour helper (a.rgpd.rgpd.utils.ColorGenerator, not served).
package a.rgpd.rgpd.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.util.List;

public final class ColorGenerator {
    /** "#RRGGBB" (or "#AARRGGBB") strings to colour ints, in order. */
    public int[] getIntColors(List<String> colors) {
        int[] result = new int[colors.size()];
        for (int i = 0; i < result.length; i++) result[i] = android.graphics.Color.parseColor(colors.get(i));
        return result;
    }

    /** The image recoloured by a left-to-right gradient, keeping its shape (alpha). */
    public Drawable setImageGradient(Resources resources, int resId, List<String> colors) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, bitmap.getWidth(), 0, getIntColors(colors), null, Shader.TileMode.CLAMP));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        new Canvas(bitmap).drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
        return new BitmapDrawable(resources, bitmap);
    }

    /** A filled button background with round ends for the laid-out view, plain or left-to-right gradient. */
    public Drawable setColorButton(List<String> colors, View view) {
        GradientDrawable drawable = new GradientDrawable();
        int[] ints = getIntColors(colors);
        if (ints.length == 1) drawable.setColor(ints[0]);
        else {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(ints);
        }
        drawable.setCornerRadius(view.getHeight() / 2f);
        return drawable;
    }
}
