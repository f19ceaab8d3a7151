package app.callback5;

/**
 * Reports progress per AuditScene; onError receives the causing Throwable.
 */
public interface DownloadCallback {
    void onProgress(AuditScene auditScene, float progress);

    void onError(Throwable throwable);

    void onDone();
}
