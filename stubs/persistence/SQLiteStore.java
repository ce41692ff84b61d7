// Stands in for transport-runtime 3.1's SQLiteEventStore members that the served 3.0.0 lacks or keeps package-private:
// the client-metrics record of dropped events, the event metadata pairs, the clock and the cursor step.
package persistence;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.time.Clock;

import transport.store.EventDatabase;

public class SQLiteStore {
    public static final Encoding ENCODING = EventDatabase.DEFAULT_ENCODING;

    /** A step applied to a database or a cursor. */
    public interface Function extends EventDatabase.QueryFunction {
    }

    /** One metadata pair of a stored event. */
    public static final class KeyValue {
        public final String key;
        public final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public final Clock clock;

    public SQLiteStore(Clock clock) {
        this.clock = clock;
    }

    /** Nothing reads the client metrics here, so the count is not kept. */
    public void recordDroppedEvent(long count, LogEventDropped.Reason reason, String logSource) {
    }
}
