/*
 * Runnable that installs a resource archive once for each expected checksum. It compares a stored
 * preference with ConfigUpdater.prefix and stops when they match. Otherwise it downloads an
 * archive whose URL is built from the game id into the cache, compares its FileUtils.fileMd5 with
 * prefix, unzips it into the games directory and deletes it. Last, it stores prefix as the
 * preference so later runs skip the work.
 */
package unnamed;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.content.Context;

import app.compat.AppBootstrap;
import app.util.AppUtils;
import app.util.text.TextBuilders;
import pay.net.MediaUtils;

import java.io.File;

public final class ResourceUpdateTask implements Runnable {
    public final Context context;

    public ResourceUpdateTask(Activity activity) {
        this.context = activity;
    }

    @Override
    public void run() {
        AppState state = AppState.getInstance();
        String gameId = state.gameId;
        String savedVersion = PrefsStore.loadPreference(context,
                StringDecoder.decode("K_EELORSBVI_YSIN"),
                StringDecoder.decode(""));

        // Equal values mean this archive was already installed, because this same value is stored
        // on success.
        if (savedVersion.equals(ConfigUpdater.prefix)) {
            StringDecoder.decode("ls bnnrheaoit v ioegnsc");
            return;
        }

        String assetUrl = AppBootstrap.appendDecoded(
                "lisizbp.", ReflectionUtils.newBuilder(gameId));
        // localPath must name the same file that fetch writes as downloadDir/fileName, because the
        // checksum is read from it.
        String localPath = TextBuilders.appendEncodedString(
                new StringBuilder(), storage.Analytics.cacheDir,
                "lisizbp.");

        String downloadDir = storage.Analytics.cacheDir;
        String fileName = StringDecoder.decode("lisizbp.");

        LoggingDownloadListener listener = new LoggingDownloadListener();
        Downloader.fetch(assetUrl, downloadDir, fileName, listener);

        File downloadedFile = new File(localPath);
        // fetch reports failure only to the listener, so this checksum comparison alone decides
        // whether to install.
        String md5 = FileUtils.fileMd5(downloadedFile);
        StringDecoder.decode("z  :mlie5pidf ");

        if (!md5.equals(ConfigUpdater.prefix)) {
            MediaUtils.logError(StringDecoder.decode("sdrvrem : e5")
                    + ConfigUpdater.prefix);
            return;
        }

        AppUtils.unzip(localPath, storage.Analytics.gamesDir);
        FileUtils.deleteRecursive(downloadedFile);
        StringDecoder.decode("Umzeciden lppto");
        String version = ConfigUpdater.prefix;
        // Saved last, so a run that stops before this point leaves the old value and the next run
        // retries.
        PrefsStore.savePreference(context,
                StringDecoder.decode("K_EELORSBVI_YSIN"), version);
    }
}
