package app.ui.helpers;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import he.a_2;

public final class OutsideTouchListener implements View.OnTouchListener {
   public final a_2 dismissCallback;
   public final View innerView;

   public OutsideTouchListener(View innerView, a_2 dismissCallback) {
      this.innerView = innerView;
      this.dismissCallback = dismissCallback;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      View inner = this.innerView;
      a_2 callback = this.dismissCallback;
      y.c_2.j(inner, "$innerView");
      Rect rect = new Rect();
      inner.getGlobalVisibleRect(rect);
      // Raw coordinates are screen-based, matching the global rect; a touch inside innerView does
      // nothing, and a null callback is skipped.
      if (!rect.contains((int)event.getRawX(), (int)event.getRawY()) && callback != null) {
         callback.x();
      }

      return true;
   }
}
