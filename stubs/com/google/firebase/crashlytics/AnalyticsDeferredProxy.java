// Stands in for Crashlytics' AnalyticsDeferredProxy (Crashlytics is not served): the breadcrumb source in use, and the
// handlers kept until a real source replaces the disabled one, and the analytics event logger.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsDeferredProxy {
    public volatile BreadcrumbSource breadcrumbSource = new DisabledBreadcrumbSource();
    public final List<BreadcrumbHandler> breadcrumbHandlerList = new ArrayList<>();
    /** Where analytics events go once Analytics is available; null before. */
    public volatile AnalyticsEventLogger eventLogger;
}
