// Stands in for Crashlytics' BreadcrumbHandler (Crashlytics is not served): receives breadcrumbs.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
