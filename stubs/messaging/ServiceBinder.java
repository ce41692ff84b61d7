// Stands in for firebase-messaging's WithinAppServiceBinder (package-private in the served 22.0.0).
package messaging;

public final class ServiceBinder {
    public static int defaultIndex;
}
