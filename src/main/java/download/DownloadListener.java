package download;

/**
 * Hears a download's progress.
 */
public interface DownloadListener {
    void onProgress(DownloadTask task, long soFarBytes, long totalBytes);
}
