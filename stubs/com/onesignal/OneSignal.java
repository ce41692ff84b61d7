// Stand-in for the OneSignal push SDK (com.onesignal:OneSignal 4.x), which is not served: keeps what the app hands it.
package com.onesignal;

import android.content.Context;

public final class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public static LOG_LEVEL logLevel = LOG_LEVEL.WARN;
    public static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    public static Context appContext;
    public static String appId;
    public static String externalUserId;
    public static String email;
    public static String smsNumber;

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
        OneSignal.logLevel = logLevel;
        OneSignal.visualLogLevel = visualLogLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    /**
     * Here and in the two setters below, the auth hash and handler are ignored and nothing is
     * sent, unlike OneSignal, which sends them to its server.
     */
    public static void setExternalUserId(String externalId, String authHash, Object completionHandler) {
        externalUserId = externalId;
    }

    public static void setEmail(String newEmail, String authHash, Object completionHandler) {
        email = newEmail;
    }

    public static void setSMSNumber(String newSmsNumber, String authHash, Object completionHandler) {
        smsNumber = newSmsNumber;
    }
}
