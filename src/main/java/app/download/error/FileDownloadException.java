/*
 * Throwable that records which file URL failed together with the underlying error; the cause is
 * kept in its own field, not passed to Throwable.
 */
package app.download.error;

public final class FileDownloadException extends Throwable {
    private final String fileUrl;
    private final Throwable rawThrowable;

    public FileDownloadException(String fileUrl, Throwable rawThrowable) {
        this.rawThrowable = rawThrowable;
        this.fileUrl = fileUrl;
    }

    public final Throwable getRawThrowable() {
        return this.rawThrowable;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }
}
