// Stands in for Crashlytics' report file entry (CrashlyticsReport.FilesPayload.File): a file name and its bytes.
package crash.model;

public final class ReportFile {
    public final String filename;
    public final byte[] contents;

    ReportFile(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    public static final class Builder {
        private String filename;
        private byte[] contents;

        public Builder setFilename(String filename) {
            // A null filename is kept and fails only at build, while AutoValue setters throw
            // NullPointerException at once.
            this.filename = filename;
            return this;
        }

        public Builder setContents(byte[] contents) {
            this.contents = contents;
            return this;
        }

        public ReportFile build() {
            if (filename == null || contents == null) {
                throw new IllegalStateException("Missing required properties: " + (filename == null ? "filename " : "") + (contents == null ? "contents" : ""));
            }
            return new ReportFile(filename, contents);
        }
    }
}
