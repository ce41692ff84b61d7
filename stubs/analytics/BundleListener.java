// Stands in for the analytics-event callback of Crashlytics (not served) that the copied code implements: receives an
// event bundle.
package analytics;

import android.os.Bundle;

public interface BundleListener {
    void forwardBundle(Bundle bundle);
}
