/*
 * Receives progress updates tagged with a state, failure causes, and a completion signal.
 */
package app.callback5;

import app.audio4.AuditScene;

public interface DownloadCallback {
    void onProgress(CallbackState state, float progress);

    void onError(Throwable throwable);

    void onDone();
}
