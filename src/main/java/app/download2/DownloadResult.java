/*
 * Immutable outcome of a download: a code, a message and a throwable, all set once at
 * construction.
 */
package app.download2;

/**
 * 下载结果
 */
public final class DownloadResult {
    public final int code;
    public final String message;
    public final Throwable throwable;

    public DownloadResult(int code, String message, Throwable throwable) {
        this.code = code;
        this.message = message;
        this.throwable = throwable;
    }
}
