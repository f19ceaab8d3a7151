/*
 * Download callback whose completion and progress hooks do nothing; failure only decodes a
 * message.
 */
package unnamed;

import StringDecoder.StringDecoder;

public final class CacheListener implements Downloader.DownloadListener {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onFailure() {
        StringDecoder.decode("Foa   ln:oewidtelia oldfd");
    }

    @Override
    public final void onProgress() {
    }
}
