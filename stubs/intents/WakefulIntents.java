// Stands in for firebase-messaging's WakeLockHolder (package-private in the served 22.0.0): releases the wake lock
// that a wakeful intent holds; nothing here takes one, so there is none to release.
package intents;

import android.content.Intent;

public final class WakefulIntents {
    public static void complete(Intent intent) {
    }
}
