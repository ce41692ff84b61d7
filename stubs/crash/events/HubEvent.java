// Stands in for a Crashlytics hub event: its name and when it happened.
package crash.events;

public class HubEvent {
    public final String name;
    public final long timestamp;

    public HubEvent(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
