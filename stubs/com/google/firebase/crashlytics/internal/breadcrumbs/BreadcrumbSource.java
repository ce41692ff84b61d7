// Stands in for Crashlytics' BreadcrumbSource (Crashlytics is not served): hands breadcrumbs to a handler.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
