// Stands in for Crashlytics' DisabledBreadcrumbSource (Crashlytics is not served): a source that never sends anything.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public final class DisabledBreadcrumbSource implements BreadcrumbSource {
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
    }
}
