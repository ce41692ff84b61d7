// Stand-in for com.zhpan.indicator.IndicatorView (zhpan viewpager indicator): the layouts place it, nothing calls it.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
  public IndicatorView(Context context) {
    super(context);
  }

  public IndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
