// Stands in for a Crashlytics hub event.
package crash.events;

public class HubEvent {
}
