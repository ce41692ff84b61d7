// Stand-in for the OneSignal 4.x SDK (not served): the static calls the app makes, kept in memory.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    private static LOG_LEVEL logLevel = LOG_LEVEL.WARN;
    private static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    private static Context context;
    private static String appId;
    private static String externalUserId;
    private static String email;
    private static String smsNumber;

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
        OneSignal.logLevel = logLevel;
        OneSignal.visualLogLevel = visualLogLevel;
    }

    public static void initWithContext(Context context) {
        OneSignal.context = context.getApplicationContext();
    }

    public static void setAppId(String appId) {
        OneSignal.appId = appId;
    }

    public static void setExternalUserId(String externalUserId, String authHash, Object handler) {
        OneSignal.externalUserId = externalUserId;
    }

    public static void setEmail(String email, String authHash, Object handler) {
        OneSignal.email = email;
    }

    public static void setSMSNumber(String smsNumber, String authHash, Object handler) {
        OneSignal.smsNumber = smsNumber;
    }
}
