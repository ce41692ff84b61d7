// Stands in for Crashlytics' CrashlyticsReport: the report written as JSON.
package crash.model;

public class CrashReport {
    public String sdkVersion;
    public String gmpAppId;
    public String installationUuid;
}
