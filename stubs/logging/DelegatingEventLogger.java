// Stands in for Crashlytics' BlockingAnalyticsEventLogger (Crashlytics is not served): passes events on to the
// Crashlytics-origin logger.
package logging;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

public final class DelegatingEventLogger implements AnalyticsEventLogger {
    private final AnalyticsEventLogger origin;

    public DelegatingEventLogger(AnalyticsEventLogger origin) {
        this.origin = origin;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // Passes the event on and returns at once, unlike Crashlytics' logger, which then waits,
        // up to a timeout, for Analytics to call it back.
        origin.logEvent(name, params);
    }
}
