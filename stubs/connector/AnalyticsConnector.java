// Stands in for the Crashlytics (not served) holder that the copied code forwards analytics event bundles through.
package connector;

import analytics.BundleListener;

public final class AnalyticsConnector {
    public BundleListener listener;

    public AnalyticsConnector(BundleListener listener) {
        this.listener = listener;
    }
}
