/*
 * Declares one callback that takes an int progress value and a completion flag.
 */
package app.download3;

public interface DownloadProgressListener {
    void onProgress(int progress, boolean completed);
}
