// Stands in for facebook-core's FileDownloadTask under the callback name the copied model loader uses; the served task
// does the download.
package support;

import java.io.File;

public final class FileDownloadTask {
    public interface Callback {
        void loadModelsFromFile(File file);
    }

    private final com.facebook.appevents.internal.FileDownloadTask task;

    public FileDownloadTask(String uri, File destination, Callback callback) {
        task = new com.facebook.appevents.internal.FileDownloadTask(uri, destination, callback::loadModelsFromFile);
    }

    public void execute(String... params) {
        task.execute(params);
    }
}
