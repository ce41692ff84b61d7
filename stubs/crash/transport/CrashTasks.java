// Stands in for Crashlytics' task helpers: the shared default result.
package crash.transport;

public final class CrashTasks {
    public static final Object DEFAULT = new Object();
}
