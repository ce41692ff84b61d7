// Stands in for Carbon's CheckableDrawable: a check mark filled by a growing circle.
package carbon.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CheckableDrawable extends Drawable {

    public static int G;

    /** Fill state: 1 while filling (checked), 0 while emptying. */
    public int k;
    /** Current fill radius. */
    public float j;
    /** Full radius. */
    public float z;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected void onBoundsChange(Rect bounds) {
        z = Math.min(bounds.width(), bounds.height()) / 2.0f;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), z, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), k == 1 ? j : z - j, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
