// Stands in for Crashlytics' report with its session id, as handed to the transport.
package crash.payload;

import crash.model.CrashReport;

public class ReportPayload extends CrashReport {
    public String sessionId;
}
