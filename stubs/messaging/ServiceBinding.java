// Stands in for firebase-messaging's WithinAppServiceConnection (its BindRequest is package-private in the served 22.0.0).
package messaging;

public final class ServiceBinding {
    /** An intent sent to the bound service, finished once the service has handled it (none is sent here). */
    public static final class BindRequest {
        public void finish() {
        }
    }
}
