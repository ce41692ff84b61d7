// Stands in for Crashlytics' CrashlyticsReport: the report written as JSON.
package crash.model;

public class CrashReport {
    public static final java.nio.charset.Charset CHARSET = java.nio.charset.Charset.forName("UTF-8");

    public String sdkVersion;
    public String gmpAppId;
    public String installationUuid;
}
