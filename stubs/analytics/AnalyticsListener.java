// Stands in for Crashlytics' CrashlyticsAnalyticsListener (Crashlytics is not served): receives Analytics events and
// hands the ones not logged by Crashlytics itself to the breadcrumb source.
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import handlers.IndexedHandler;
import logging.DelegatingEventLogger;

public final class AnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public volatile IndexedHandler breadcrumbSource;
    public volatile DelegatingEventLogger eventLogger;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        if (extras == null) {
            return;
        }
        Bundle params = extras.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        IndexedHandler source = breadcrumbSource;
        // Events whose origin is clx are dropped here, whereas Crashlytics hands them to its
        // Crashlytics-origin receiver instead.
        if (source != null && !"clx".equals(params.getString("_o"))) {
            source.onEvent(extras.getString("name"), params);
        }
    }
}
