// Stands in for Carbon's RevealView target holder: the view a reveal animation scales and fades.
package dispatch;

import android.view.View;

public class RevealTarget {
    public View view;
}
