/*
 * Adds reported download progress to the downloader's SpeedMeter, so the meter accumulates bytes
 * for its current measuring window.
 */
package app.download;

import android.os.SystemClock;

import app.download.settings.SpeedMeter;
import app.download3.DownloadProgressListener;

public final class AnimEndCallback implements DownloadProgressListener {
    public final AnimStartCallback downloader;

    public AnimEndCallback(AnimStartCallback anyDownloader) {
        this.downloader = anyDownloader;
    }

    @Override
    public final void onProgress(int totalObjectPoolSize, boolean isFlashingOrCacheWidget) {
        // Only reports with the flag set are counted. Other reports, and downloaders with no
        // meter, change nothing.
        if (isFlashingOrCacheWidget) {
            SpeedMeter speedMeter = downloader.speedMeter;
            if (speedMeter != null) {
                long currentApkFileSizeStr = totalObjectPoolSize;
                // Both meter fields change under the meter's own lock, so concurrent progress
                // callbacks cannot lose an addition.
                synchronized (speedMeter) {
                    // A zero lastTimeMillis marks a window that has not started yet. The first
                    // counted report stamps it with uptime, which is not affected by wall-clock
                    // changes.
                    if (speedMeter.lastTimeMillis == 0) {
                        speedMeter.lastTimeMillis = SystemClock.uptimeMillis();
                    }
                    speedMeter.bytesSinceLast = speedMeter.bytesSinceLast + currentApkFileSizeStr;
                }
            }
        }
    }
}
