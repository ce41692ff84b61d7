/*
 * Calls the dismiss callback when a touch lands outside the inner view's visible area on screen,
 * and consumes every touch it receives.
 */
package app.ui.helpers;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class OutsideTouchListener implements View.OnTouchListener {
   public final Function0 dismissCallback;
   public final View innerView;

   public OutsideTouchListener(View innerView, Function0 dismissCallback) {
      this.innerView = innerView;
      this.dismissCallback = dismissCallback;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      View inner = this.innerView;
      Function0 callback = this.dismissCallback;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inner, "$innerView");
      Rect rect = new Rect();
      inner.getGlobalVisibleRect(rect);
      // Raw X and Y are screen coordinates, matching the global visible rect; with a null callback
      // outside touches do nothing.
      if (!rect.contains((int)event.getRawX(), (int)event.getRawY()) && callback != null) {
         callback.invoke();
      }

      // Returning true consumes touches inside the inner view as well, so the view this listener
      // is set on gets no further handling of them.
      return true;
   }
}
