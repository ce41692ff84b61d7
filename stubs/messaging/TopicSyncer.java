// Stands in for firebase-messaging's TopicsSubscriber (package-private in the served 22.0.0): its store of pending
// topic operations, which the app never fills (it subscribes to no topic), and whether a sync is running.
package messaging;

public final class TopicSyncer {
    public static final class Store {
        /** No topic operation is queued here. */
        public String peekOperation() {
            return null;
        }
    }

    public final Store store = new Store();
    public boolean syncRunning;

    /** Marks a sync as running; there is no Play services connection to send operations to. */
    public synchronized void scheduleSync(long delaySeconds) {
        syncRunning = true;
    }
}
