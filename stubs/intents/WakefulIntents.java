// Stands in for firebase-messaging's WakeLockHolder (package-private in the served 22.0.0): releases the wake lock
// that a wakeful intent holds.
package intents;

import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

public final class WakefulIntents {
    public static final String EXTRA_WAKELOCK_ID = "com.google.firebase.iid.WakeLockHolder.wakefulintent";
    private static final Map<Integer, PowerManager.WakeLock> wakeLocks = new HashMap<>();

    public static synchronized void hold(int id, PowerManager.WakeLock wakeLock) {
        wakeLocks.put(id, wakeLock);
    }

    public static synchronized void complete(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_WAKELOCK_ID)) {
            return;
        }
        PowerManager.WakeLock wakeLock = wakeLocks.remove(intent.getIntExtra(EXTRA_WAKELOCK_ID, 0));
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
