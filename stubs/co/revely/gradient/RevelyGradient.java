// Stand-in for the revely gradient library's builder (co.revely.gradient.RevelyGradient, not served): a left-to-right gradient on a text or a background.
package co.revely.gradient;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import co.revely.gradient.drawables.Gradient;

public final class RevelyGradient {
    private int[] colors;

    /** LINEAR is the only kind the app asks for. */
    public RevelyGradient(Gradient.Type type) {
    }

    /** Sets the colours, left to right. */
    public RevelyGradient a(int[] colors) {
        this.colors = colors;
        return this;
    }

    /** Paints the text of the view with the gradient, across the width of its text. */
    public void b(TextView view) {
        float width = view.getPaint().measureText(view.getText().toString());
        view.getPaint().setShader(new LinearGradient(0, 0, Math.max(width, 1f), 0, colors, null, Shader.TileMode.CLAMP));
        view.invalidate();
    }

    /** Sets the gradient as the view's background. */
    public void c(View view) {
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
    }
}
