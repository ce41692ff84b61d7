// Stands in for facebook-core's CrashShieldHandler under the names the copied code uses.
package shield;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class CrashShield {
    public static boolean isDisabled(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    public static void handleThrowable(Throwable throwable, Object o) {
        CrashShieldHandler.handleThrowable(throwable, o);
    }
}
