// Stands in for Crashlytics' thread entry of a crash event (CrashlyticsReport.Session.Event.Application.Execution.Thread):
// its name, importance and stack frames.
package crash.model;

import java.util.List;

public final class ThreadInfo {
    public final String name;
    public final int importance;
    public final List<Object> frames;

    ThreadInfo(String name, int importance, List<Object> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    public static final class Builder {
        public String name;
        public Integer importance;
        public List<Object> frames;

        public ThreadInfo build() {
            // Nulls surface only here, while AutoValue's setters reject them when set.
            if (name == null || importance == null || frames == null) {
                throw new IllegalStateException("Missing required properties: " + (name == null ? "name " : "") + (importance == null ? "importance " : "") + (frames == null ? "frames" : ""));
            }
            return new ThreadInfo(name, importance, frames);
        }
    }
}
