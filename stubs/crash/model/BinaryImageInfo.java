// Stands in for Crashlytics' binary image entry (CrashlyticsReport...BinaryImage): a loaded library's name, size, uuid and address.
package crash.model;

public final class BinaryImageInfo {
    public final String name;
    public final long size;
    public final String uuid;
    public final long baseAddress;

    BinaryImageInfo(String name, long size, String uuid, long baseAddress) {
        this.name = name;
        this.size = size;
        this.uuid = uuid;
        this.baseAddress = baseAddress;
    }

    public static final class Builder {
        public String name;
        public Long size;
        public String uuid;
        public Long baseAddress;

        public BinaryImageInfo build() {
            if (name == null || size == null || baseAddress == null) {
                // Names all three properties whatever is missing, while AutoValue builders name
                // only the missing ones.
                throw new IllegalStateException("Missing required properties: name, size or baseAddress");
            }
            return new BinaryImageInfo(name, size, uuid, baseAddress);
        }
    }
}
