/*
 * Makes a TextView shrink its text uniformly between 12 and 14 dp in 1 dp steps where the platform
 * or the view supports it, and ellipsizes overflow at the end.
 */
package app.ui.helpers;

import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewAutoSizer {
   public static final void setupAutoSizeText(TextView view) {
      // Below API 26 only views implementing AutoSizeableTextView, such as AppCompatTextView, get
      // autosizing.
      if (Build.VERSION.SDK_INT >= 26) {
         view.setAutoSizeTextTypeUniformWithConfiguration(12, 14, 1, 1);
      } else if (Build.VERSION.SDK_INT >= 27) {
         androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, 12, 14, 1, 1);
      } else if (view instanceof androidx.core.widget.AutoSizeableTextView) {
         ((androidx.core.widget.AutoSizeableTextView)view).setAutoSizeTextTypeUniformWithConfiguration(12, 14, 1, 1);
      }

      view.setEllipsize(TextUtils.TruncateAt.END);
   }
}
