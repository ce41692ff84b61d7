// Stands in for transport-runtime's WorkInitializer (its store and scheduler are private in the served library).
package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class WorkRestorer {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public WorkRestorer(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
