// Stands in for Carbon's API-level flag (Carbon.IS_LOLLIPOP_OR_HIGHER).
package app.anim;

import android.os.Build;

public final class ApiLevel {
    public static final boolean isLollipop = Build.VERSION.SDK_INT >= 21;
}
