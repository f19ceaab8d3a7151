/*
 * Download listener whose three callbacks do nothing. PackageCacher passes it to Downloader.fetch.
 */
package unnamed;

public final class NoopDownloadListener implements Downloader.DownloadListener {
    @Override
    public final void onProgress() {}
    @Override
    public final void onFailure() {}
    @Override
    public final void onComplete() {}
}
