package filecache;

import android.content.Context;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/** File helpers for copies of content uris kept in the app's cache folder. */
public final class AnchorChangeAvatarNotifyType {

    private AnchorChangeAvatarNotifyType() {
    }

    /**
     * Path of the cached file: under the cache folder, in a sub-folder named by cacheKey when given,
     * named after the cache name plus the options when given.
     */
    public static String appendPath(Context context, String name, String options, String cacheKey) {
        File dir = context.getCacheDir();
        if (cacheKey != null && !cacheKey.isEmpty()) {
            dir = new File(dir, cacheKey);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = (options == null || options.isEmpty()) ? name : name + "_" + options;
        return new File(dir, fileName).getAbsolutePath();
    }

    /** Copies the whole source into the file; false (and no partial file) when the copy fails. */
    public static boolean copyToFile(BufferedSource source, File file) {
        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(file));
            sink.writeAll(source);
            sink.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(sink);
            sink = null;
            file.delete();
            return false;
        } finally {
            closeQuietly(sink);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
