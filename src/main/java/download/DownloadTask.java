package download;

/**
 * A running download.
 */
public interface DownloadTask {
    /** Shows the task's current progress again. */
    void refresh();
}
