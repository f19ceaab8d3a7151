/*
 * Fetches and installs game packages by id. cacheGamePackages takes the server URL and manifest
 * from AppState according to primary, and finds the GameEntry for each id. For each variant name
 * of that entry, it builds a remote folder URL and a matching local folder under the games
 * directory. It skips folders that resolve outside that directory or already hold a particular
 * file. It then reads JSON from the remote folder to get an archive name and a checksum, downloads
 * the archive into the cache, compares FileUtils.fileMd5 with the checksum, unzips the archive and
 * deletes it. A failing variant moves on to the next one instead of stopping the loop.
 */
package unnamed;

import StringDecoder.StringDecoder;

import app.compat.AppBootstrap;
import app.util.AppUtils;
import attribution.Helpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackageCacher {

    /**
     * Downloads and unpacks the game packages with the given ids into the games directory.
     */
    public static void cacheGamePackages(final ArrayList list, final boolean primary) {
        // Returns once every id has been handled. Elements are unboxed as Integer, so any other
        // type throws ClassCastException.
        Iterator it = list.iterator();
        do {
            if (!it.hasNext())
                return;

            int id = ((Integer) it.next()).intValue();
            String baseUrl = "";
            if (primary)
                baseUrl = AppState.getInstance().serverUrl;
            else
                baseUrl = AppState.getInstance().baseUrl;
            GameManifest config;
            if (primary)
                config = AppState.getInstance().primaryConfig;
            else
                config = AppState.getInstance().backupConfig;
            // Linear search for the first entry with a matching id. When none matches, entry stays
            // null and that id is skipped.
            Iterator it1 = config.packages.iterator();
            GameEntry entry;
            do {
                if (!it1.hasNext()) {
                    entry = null;
                    break;
                }
                entry = (GameEntry) it1.next();
            } while (entry.id != id);

            if (entry != null) {
                Iterator it2 = entry.fileNames.iterator();
                do {
                    if (!it2.hasNext())
                        break;
                    String variant = (String) it2.next();
                    String resolved = resolveVariant(entry.key, variant);

                    // Remote folder is the base URL, rootDir, a separator, the resolved name and a
                    // separator. gameDir mirrors the same layout under gamesDir.
                    String baseCacheDir = ReflectionUtils.newBuilder(baseUrl)
                            .append(config.rootDir)
                            .append(StringDecoder.decode("/"))
                            .append(resolved)
                            .append(StringDecoder.decode("/"))
                            .toString();
                    String packageName = "";
                    String fileName = "";

                    String gameDir = storage.Analytics.gamesDir + config.rootDir + StringDecoder.decode("/")
                            + resolved + StringDecoder.decode("/");

                    // isWithin compares canonical paths, so manifest values containing segments
                    // like .. that leave gamesDir are skipped.
                    if (!isWithin(storage.Analytics.gamesDir, gameDir)) {
                        continue;
                    }

                    // A folder that already holds this file counts as installed and is not fetched
                    // again.
                    if (StringUtils.fileExists(AppBootstrap.appendDecoded("iosnd.xnje", ReflectionUtils.newBuilder(gameDir)))) {
                        continue;
                    }

                    StringBuilder vreStr = ReflectionUtils.newBuilder(baseCacheDir)
                            .append(StringDecoder.decode("ve.osrnj"));

                    // A null result skips to the else branch, and the loop then moves to the next
                    // variant.
                    String version = ConfigUpdater.fetchText(vreStr.toString());
                    if (version != null) {
                        try {
                            JSONObject obj = new JSONObject(version);
                            // packageName becomes the stem of the archive name, and fileName holds
                            // the checksum compared after the download. If either key is missing,
                            // the variant is skipped.
                            packageName = obj.getString(StringDecoder.decode("vre"));
                            fileName = obj.getString(StringDecoder.decode("zip_md5"));
                        } catch (JSONException e) {
                            StringDecoder.decode("\u6e38J:SZ\u65e0\u672cI\u91ca\u89e3\u620f\u7248NOP\u6cd5\u53f7");
                            continue;
                        }

                        String downloadName = AppBootstrap.appendDecoded(".zpi", ReflectionUtils.newBuilder(packageName));
                        // The archive name comes from remote data, so it too must resolve inside
                        // the cache directory.
                        if (!isWithin(storage.Analytics.cacheDir,
                                new File(storage.Analytics.cacheDir, downloadName).getPath())) {
                            continue;
                        }
                        String downloadUrl = MiscUtils.concat(baseCacheDir, downloadName);
                        // fetch reports failure only to the listener, which does nothing here, so
                        // success is judged by whether the file exists afterwards.
                        Downloader.fetch(downloadUrl, storage.Analytics.cacheDir, downloadName,
                                new NoopDownloadListener());

                        String downloadedFile = Helpers.joinBuilder(new StringBuilder(), storage.Analytics.cacheDir, downloadName);
                        File f = new File(downloadedFile);
                        if (!f.exists()) {
                            StringDecoder.decode("下载文件失败：");
                            continue;
                        }

                        // On a mismatch, the variant is skipped without unzipping.
                        String md5 = FileUtils.fileMd5(f);
                        if (!md5.equals(fileName)) {
                            StringDecoder.decode("下不DM5：戏游对版载");
                            StringDecoder.decode(",srree:v");
                            StringDecoder.decode(",ond:w");
                            continue;
                        }

                        // The archive is removed only after the unzip call returns.
                        AppUtils.unzip(downloadedFile, gameDir);
                        FileUtils.deleteRecursive(f);
                        StringDecoder.decode("缓存游戏成功：");
                        StringDecoder.decode("  :");
                        continue;
                    } else {
                        StringDecoder.decode("游异:常Z加本I戏游戏版法无P载号");
                    }
                } while (true);
            }
        } while (true);
    }

    /**
     * Both paths are canonicalized first, resolving links and .. segments. Adding a trailing
     * separator stops a sibling such as /data/games2 from matching the base /data/games. Any
     * IOException counts as outside.
     */
    private static boolean isWithin(String base, String path) {
        try {
            String b = new File(base).getCanonicalPath();
            String p = new File(path).getCanonicalPath();
            String prefix = b.endsWith(File.separator) ? b : b + File.separator;
            return p.equals(b) || p.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the path part of a game entry for the given variant.
     */
    public static String resolveVariant(String key, String variant) {
        // Two specific variant strings map to the key plus one of two fixed suffixes. Any other
        // variant, including null, returns the key unchanged.
        if (StringDecoder.decode("hd").equals(variant)) {
            return AppBootstrap.appendDecoded("_medium", ReflectionUtils.newBuilder(key));
        }
        return StringDecoder.decode("hafl").equals(variant)
                ? AppBootstrap.appendDecoded("_lafh", ReflectionUtils.newBuilder(key)) : key;
    }
}
