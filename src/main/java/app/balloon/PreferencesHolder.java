/*
 * Static slots for a PreferencesHolder instance and a SharedPreferences reference, plus a Sentinel
 * object created at class load as LOCK.
 */
package app.balloon;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public static final Sentinel LOCK;
    public static volatile PreferencesHolder instance;
    public static SharedPreferences preferences;

    static {
        LOCK = new Sentinel();
    }

    public static final class Sentinel {
    }

}
