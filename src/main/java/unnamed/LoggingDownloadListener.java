/*
 * Download listener that ignores progress, and on failure or completion only passes a fixed string
 * to StringDecoder.decode.
 */
package unnamed;

import StringDecoder.StringDecoder;

public final class LoggingDownloadListener implements Downloader.DownloadListener {
    @Override
    public final void onProgress() {}
    @Override
    public final void onFailure() {
        StringDecoder.decode("d :d andiaofewoll ");
    }
    @Override
    public final void onComplete() {
        StringDecoder.decode("d oulscdasenwcos");
    }
}
