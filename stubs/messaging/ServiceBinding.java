// Stands in for firebase-messaging's WithinAppServiceConnection (its BindRequest is package-private in the served 22.0.0).
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceBinding {
    /** An intent sent to the bound service, finished once the service has handled it. */
    public static final class BindRequest {
        public final Intent intent;
        private final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }

        public Task<Void> getTask() {
            return taskCompletionSource.getTask();
        }

        public void finish() {
            taskCompletionSource.trySetResult(null);
        }
    }
}
