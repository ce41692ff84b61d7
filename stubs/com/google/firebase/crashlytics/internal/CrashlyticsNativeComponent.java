// Stands in for Crashlytics' CrashlyticsNativeComponent (Crashlytics is not served): the NDK crash reporter.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
    boolean hasCrashDataForSession(String sessionId);
}
