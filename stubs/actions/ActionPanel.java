// Stands in for the action panel view of a UI library that is not served: a panel whose button runs one action.
package actions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionPanel extends FrameLayout {
    public static int classInit;

    /** Run when the panel's button is clicked; null for none. */
    public Function0<Unit> onAction;

    public ActionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
