// Stands in for Crashlytics' event hub: listeners told of each event.
package crash.events;

public final class EventHub {
    public interface Listener {
        void onEvent(HubEvent event);
    }
}
