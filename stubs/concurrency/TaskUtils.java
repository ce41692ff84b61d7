// Stands in for firebase-messaging's FcmExecutors (package-private in the served 22.0.0): its task executor.
package concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskUtils {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
}
