/*
 * Download listener whose only reaction to progress is calling refresh() on the reporting task;
 * byte counts are ignored.
 */
package app.common;

import download.DownloadListener;
import download.DownloadTask;

public class ProgressListener implements DownloadListener {
    @Override
    public void onProgress(DownloadTask task, long soFarBytes, long totalBytes) {
        task.refresh();
    }
}
