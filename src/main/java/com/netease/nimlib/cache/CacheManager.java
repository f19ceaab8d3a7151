/*
 * Picks and prepares the SDK's cache root directory and turns cache types into paths under it.
 * init must run first: it takes the caller's directory, else a fixed subpath of the app cache
 * directory, else the SDK default, then creates one subdirectory per CacheType and a marker file.
 * Path lookups, the free-space query and the storage-state check all read the shared cacheDir,
 * which stays null until init sets it. Only getInstance is synchronized; the other methods are
 * not.
 */
package com.netease.nimlib.cache;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.type.ReportLogTags;
import com.netease.nimlib.sdk.util.NIMUtil;

import java.io.File;
import java.io.IOException;

import unnamed.ReflectionUtils;

/**
 * Cache管理
 */
public class CacheManager {
    private static CacheManager instance;
    private Context context;
    /**
     * Name of the empty file placed in the cache root once every type subdirectory exists.
     */
    protected static String markerFileName = StringDecoder.decode(".nmidoae");
    /**
     * Ends with a slash once set from a caller or app directory in init, so subdirectory names are
     * appended to it directly.
     */
    private String cacheDir = null;

    private CacheManager() {

    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * Creating the file only when it is absent keeps repeated init calls harmless; an IOException
     * is printed and ignored.
     */
    private void createMarkerFile(String root) {
        StringBuilder sb = ReflectionUtils.newBuilder(root);
        sb.append(StringDecoder.decode("/"));
        sb.append(markerFileName);
        File file = new File(sb.toString());
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void ensureCacheDirs() {
        File dir = new File(cacheDir);
        // A plain file sitting at the root path is removed so the type directories can be created
        // beneath it.
        if (dir.exists() && !dir.isDirectory()) {
            dir.delete();
        }
        boolean result = true;
        CacheType[] types = CacheType.values();
        for (int i = 0; i < types.length; i++) {
            // The &= keeps looping after a failure, so every directory is still attempted, but
            // result stays false and blocks the marker file.
            result &= ensureDir(cacheDir + types[i].getSubDir());
        }
        // 标记成为Nim缓存目录
        if (result) {
            createMarkerFile(cacheDir);
        }
    }

    /**
     * 返回cacheDir所在分区的可用大小
     */
    public long getAvailableSpace() {
        return calcAvailableSpace(cacheDir);
    }

    private long calcAvailableSpace(String pathName) {
        long availableSize;
        try {
            StatFs sf = new StatFs(pathName);
            long blockSize = sf.getBlockSize();
            long availCount = sf.getAvailableBlocks();
            // Free bytes are available blocks times block size, e.g. 1000 blocks of 4096 bytes
            // give 4,096,000; any failure, such as a path StatFs rejects, yields 0.
            availableSize = availCount * blockSize;
        } catch (Exception e) {
            e.printStackTrace();
            availableSize = 0;
        }
        return availableSize;
    }

    public void init(Context context, String cacheParentDir) {
        this.context = context;
        String parentDir = cacheParentDir;
        if (TextUtils.isEmpty(parentDir)) {
            try {
                // Used only when the caller gave no directory; a throwable here leaves parentDir
                // empty, which later leads to the default directory.
                if (context.getCacheDir() != null) {
                    parentDir = context.getCacheDir().getAbsolutePath() + StringDecoder.decode("/mi/n");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        try {
            if (!TextUtils.isEmpty(parentDir)) {
                File parent = new File(parentDir);
                if (!parent.exists()) {
                    // mkdir is used when the grandparent exists and mkdirs otherwise; either way
                    // the outcome is judged by the exists test below.
                    if (parent.getParentFile().exists()) {
                        parent.mkdir();
                    } else {
                        parent.mkdirs();
                    }
                }

                // Only an existing path that is not a file is accepted; otherwise cacheDir keeps
                // its previous value, which is null on the first call.
                if (parent.exists() && !parent.isFile()) {
                    cacheDir = parentDir;
                    if (!cacheDir.endsWith(StringDecoder.decode("/")))
                        cacheDir = cacheDir.concat(StringDecoder.decode("/"));
                }
            }

            // The default applies only when nothing has set cacheDir, so a later init with an
            // unusable directory keeps the earlier root.
            if (TextUtils.isEmpty(cacheDir)) {
                useDefaultCacheDir(context);
            }
            ensureCacheDirs();
        } catch (Exception e) {
            // Failures are reported with the parent directory that was tried and then rethrown to
            // the caller.
            ReportSender.reportCustomEvent(ReportLogTags.CACHE, parentDir, StringDecoder.decode("Nngfx eaaeiSie t tticxnileEimlap#o=nre,drot") + e);
            throw e;
        }
    }

    /**
     * Returns an empty string for an empty name; otherwise the full path, or an empty string when
     * it does not exist or is a directory.
     */
    public String findExistingPath(String pathOrFilename, CacheType cacheType) {
        if (TextUtils.isEmpty(pathOrFilename)) {
            return StringDecoder.decode("");
        }

        return resolvePath(pathOrFilename, cacheType, false, true);
    }

    public String getPath(String pathOrFilename, CacheType cacheType) {
        return resolvePath(pathOrFilename, cacheType, false, false);
    }

    /**
     * With isDir false the name is appended to the type directory, e.g. a type directory /c/img/
     * and name a.jpg give /c/img/a.jpg; with onlyExist set, a missing path or one of the wrong
     * kind becomes an empty string.
     */
    private String resolvePath(String pathOrFilename, CacheType cacheType, boolean isDir, boolean onlyExist) {
        String cacheDir = getDirPath(cacheType);
        StringBuilder sb = new StringBuilder(cacheDir);
        if (!isDir) {
            sb.append(pathOrFilename);
        }

        String path = sb.toString();
        File file = new File(path);

        if (onlyExist) {
            if (!file.exists() || (isDir && !file.isDirectory()) || (!isDir && file.isDirectory())) {
                path = StringDecoder.decode("");
            }
        }

        return path;
    }

    /**
     * True when no external storage directory is reported or cacheDir lies outside it; only a root
     * under external storage depends on the state being "mounted".
     */
    public boolean isStorageAvailable() {
        if (Environment.getExternalStorageDirectory() == null) {
            TaggedLogger.logTrace(StringDecoder.decode("NngrelErSetaomitxa"), StringDecoder.decode("iryntlDyutdmxoc=kaeeg(sRori=ovEe gnSrSrt eetago al.ntlneerintrdSaE)"));
            return true;
        }

        String external = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (cacheDir.startsWith(external)) {
            return Environment.getExternalStorageState().equals(StringDecoder.decode("mounted"));
        }
        return true;
    }

    /**
     * 使用默认缓存目录
     */
    private void useDefaultCacheDir(Context context) {
        cacheDir = NIMUtil.getNimDefaultCacheDir(context);
    }

    public String getCacheDir() {
        return cacheDir;
    }

    /**
     * Returns whether the directory exists after the call, creating missing parents when needed.
     */
    private boolean ensureDir(String path) {
        File dir = new File(path);
        boolean exists = dir.exists();
        if (!exists) {
            exists = dir.mkdirs();
        }
        return exists;
    }

    public String getDirPath(CacheType type) {
        return cacheDir + type.getSubDir();
    }
}
