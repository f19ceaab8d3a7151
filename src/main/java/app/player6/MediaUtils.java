/*
 * Media helpers that build cache file names from URLs and resolve a cache directory.
 * FileNameMapper maps each URL through getFileName. The cache directory is resolved once and then
 * kept in a static field.
 */
package app.player6;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.Collection;
import java.util.List;

import com.danikula.videocache.HttpProxyCacheServer;
import app.cache.UrlMapper;
import app.call5.ListHelper;
import StringDecoder.StringDecoder;
import app.util.text.TextBuilders;

public final class MediaUtils {
    public static File cacheDirectory;
    public static final MediaUtils instance = new MediaUtils();
    public static volatile HttpProxyCacheServer urlResolver;

    public static final class FileNameMapper implements UrlMapper {
        @Override
        public final String getProxyUrl(String url) {
            // An empty URL maps to the decoded fallback, so getFileName is called only with text.
            return TextUtils.isEmpty(url) ? StringDecoder.decode("") : MediaUtils.getFileName(url);
        }
    }

    public static String getFileName(String url) {
        // Null and empty URLs both take this early return, because TextUtils.isEmpty treats them
        // alike.
        if (TextUtils.isEmpty(url)) {
            return StringDecoder.decode("");
        }
        List<String> pathSegments = Uri.parse(url).getPathSegments();

        // Without path segments the whole URL is used as the name
        String lastPathSegment = ((Collection) pathSegments).isEmpty() ? url : (String) ListHelper.getFromEnd(pathSegments, 1);
        return lastPathSegment == null ? StringDecoder.decode("") : lastPathSegment;
    }

    public static File getCacheDir(Application context) {
        // After the first call this returns the stored File, whatever Application is passed.
        if (cacheDirectory != null) {
            return cacheDirectory;
        }
        File externalCacheDir = context.getExternalCacheDir();
        // The path is the external cache directory followed by a separator and a fixed subfolder
        // name.
        String absolutePath = TextBuilders.appendEncodedString(new StringBuilder().append(externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null), File.separator, "vasedoceh_ic");
        File file = new File(absolutePath);
        // Creates any missing parent folders so the directory can be used at once.
        if (!file.exists()) {
            file.mkdirs();
        }
        cacheDirectory = file;
        return cacheDirectory;
    }
}
