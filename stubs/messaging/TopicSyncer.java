// Stands in for firebase-messaging's TopicsSubscriber (package-private in the served 22.0.0): the queue of topic
// operations and whether a sync is running.
package messaging;

import java.util.ArrayDeque;
import java.util.Deque;

public final class TopicSyncer {
    public static final class Store {
        private final Deque<String> operations = new ArrayDeque<>();

        public synchronized String peekOperation() {
            return operations.peek();
        }
    }

    public final Store store = new Store();
    public boolean syncRunning;

    /** Marks a sync as running; the operations stay queued, as there is no Play services connection to send them. */
    public synchronized void scheduleSync(long delaySeconds) {
        syncRunning = true;
    }
}
