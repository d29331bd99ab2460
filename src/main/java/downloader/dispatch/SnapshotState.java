/*
 * Read-only accessors for a download snapshot's id, status, byte counts, file name, etag, retry
 * count and error.
 */
package downloader.dispatch;

public interface SnapshotState {
    int getRetryCount();

    boolean isResuming();

    boolean isLargeFile();

    String getFileName();

    long getTotalBytes();

    boolean isReusedFile();

    int getId();

    byte getStatus();

    String getEtag();

    int getSmallTotalBytes();

    int getSmallSofarBytes();

    long getSofarBytes();

    Throwable getThrowable();
}
