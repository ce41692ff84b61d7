// Stands in for Crashlytics' BreadcrumbAnalyticsEventReceiver (Crashlytics is not served): turns analytics events into
// breadcrumbs for the registered handlers.
package handlers;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class IndexedHandler implements BreadcrumbSource {
    public final int kind;
    private final List<BreadcrumbHandler> handlers = new ArrayList<>();

    public IndexedHandler(int kind) {
        this.kind = kind;
    }

    public synchronized void register(BreadcrumbHandler handler) {
        // Each handler is added to a list, and every one gets each event, unlike Crashlytics'
        // receiver, which keeps only the last handler registered.
        handlers.add(handler);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        register(handler);
    }

    /** Sends "$A$:" and the event as JSON to every handler. */
    public synchronized void onEvent(String name, Bundle params) {
        JSONObject event = new JSONObject();
        try {
            event.put("name", name);
            JSONObject parameters = new JSONObject();
            if (params != null) {
                for (String key : params.keySet()) {
                    parameters.put(key, params.get(key));
                }
            }
            event.put("parameters", parameters);
        } catch (JSONException e) {
            return;
        }
        for (BreadcrumbHandler handler : handlers) {
            handler.handleBreadcrumb("$A$:" + event);
        }
    }
}
