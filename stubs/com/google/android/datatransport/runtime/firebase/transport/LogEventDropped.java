// Stands in for transport-runtime 3.1's LogEventDropped (not in the served 3.0.0): why events of a log source were
// dropped.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    public enum Reason {
        /**
         * Only two reasons here; the library's enum has more, such as CACHE_FULL and
         * PAYLOAD_TOO_BIG.
         */
        MESSAGE_TOO_OLD, MAX_RETRIES_REACHED
    }
}
