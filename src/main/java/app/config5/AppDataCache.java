/*
 * Builds, once at startup, a directory path under the app's private storage and publishes it
 * through a shared map instance that later reads go through. init picks the first available base
 * directory, appends fixed folder names, creates the folders if absent, and only then publishes
 * the instance. getInfoPath returns a fallback value until init has run. The static debug flag is
 * also set here and read by other classes.
 */
package app.config5;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

import strings.StringJoin;

import unnamed.ReflectionUtils;

public final class AppDataCache extends HashMap<String, String> {

    public static boolean isDebug = false;

    private static AppDataCache mInstance;

    /**
     * The map is fully filled before it is assigned to mInstance, so readers never see a partly
     * built instance.
     */
    public static void init(Context context, boolean isDebug) {
        final AppDataCache mHelper = new AppDataCache();
        AppDataCache.isDebug = isDebug;
        File file = context.getFilesDir();
        // When getFilesDir returns null, a named private directory is used, and after that the
        // system data directory.
        if (file == null) {
            file = context.getDir(StringDecoder.decode("GetrmeCane"), Context.MODE_PRIVATE);
        }
        if (file == null) {
            file = Environment.getDataDirectory();
        }
        // Builds the full path from the base directory's absolute path and the decoded folder
        // names, separated by File.separator. mkdirs then creates every missing level.
        String baseInfo = StringJoin.join("inof", ReflectionUtils.newBuilder(ReflectionUtils.newBuilder(file.getAbsolutePath()).append(File.separator).append(StringDecoder.decode("GetrmeCane")).append(File.separator).toString()), File.separator);
        File baseInfoF = new File(baseInfo);
        if (!baseInfoF.exists()) {
            baseInfoF.mkdirs();
        }
        mHelper.put(StringDecoder.decode("inof"), baseInfo);
        AppDataCache.mInstance = mHelper;
    }

    /**
     * Returns the decoded fallback when init has not run, so callers must handle that value.
     */
    public static String getInfoPath() {
        if (mInstance == null) {
            return StringDecoder.decode("");
        }
        return mInstance.get(StringDecoder.decode("inof"));
    }

    private static final String BASE_PATH_NAME = "GameCenter";
    private static final String G_PATH_INFO = "info";
}
