// Stands in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (Crashlytics is not served): holds the native
// component once it is available.
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>(null);

    public boolean hasCrashDataForSession(String sessionId) {
        CrashlyticsNativeComponent component = availableNativeComponent.get();
        return component != null && component.hasCrashDataForSession(sessionId);
    }
}
