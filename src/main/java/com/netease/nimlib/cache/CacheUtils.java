/*
 * Static entry points over the CacheManager singleton for setting up the cache root, building file
 * paths per cache type and checking free space. Path building takes the full path from
 * CacheManager and then makes sure its parent directory exists, so callers can open the file for
 * writing right away.
 */
package com.netease.nimlib.cache;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.type.ReportLogTags;

import java.io.File;

public class CacheUtils {

    /**
     * 初始化缓存目录
     *
     * @param context        用于获取应用的cache目录
     * @param cacheParentDir 存放缓存的父目录路径
     */
    public static void init(Context context, String cacheParentDir) {
        CacheManager.getInstance().init(context, cacheParentDir);
    }

    /**
     * 获取文件路径
     *
     * @param filename  文件名
     * @param cacheType {@link CacheType}
     * @return 路径不存在时返回空
     */
    public static String getExistingPath(String filename, CacheType cacheType) {
        return CacheManager.getInstance().findExistingPath(filename, cacheType);
    }

    /**
     * 获取文件路径,如果父目录不存在会创建
     *
     * @param filename  文件名
     * @param cacheType {@link CacheType}
     */
    public static String getOrCreatePath(String filename, CacheType cacheType) {
        // Shares the private resolvePath below with getPathWithContext, so both return the same
        // path and create the same parent directory.
        return resolvePath(null, filename, cacheType, false);
    }

    public static boolean hasEnoughSpace(CacheType cacheType) {
        boolean state = true;

        // False when the storage holding the cache root is unusable or its free bytes are below
        // the type's required amount, e.g. 10 MB free against 20 MB required gives false; a failed
        // free-space lookup counts as 0 bytes.
        if (!CacheManager.getInstance().isStorageAvailable()) {
            state = false;
        } else {
            long free = CacheManager.getInstance().getAvailableSpace();
            if (free < cacheType.getRequiredSpace()) {
                state = false;
            }
        }

        return state;
    }

    /**
     * 获取外部存储的总字节数和可用字节数
     */
    public static Pair<Long, Long> getExternalStorageSize() {
        String path = Environment.getExternalStorageDirectory().getPath();
        StatFs sf = new StatFs(path);
        // Total is block size times block count and free is block size times available blocks, all
        // as long, e.g. 4096-byte blocks and 1,000,000 blocks give 4,096,000,000 bytes total.
        long blockSize = sf.getBlockSizeLong();
        long blockCount = sf.getBlockCountLong();
        long availCount = sf.getAvailableBlocksLong();
        Long totalSize = blockSize * blockCount;
        Long freeSize = blockSize * availCount;
        return new Pair<Long, Long>(totalSize, freeSize);
    }

    /**
     * 获取cache分区下的相应类型文件路径(不带文件名)
     */
    public static String getDirPath(CacheType cacheType) {
        return CacheManager.getInstance().getDirPath(cacheType);
    }

    /**
     * 获取文件路径,如果父目录不存在会创建
     *
     * @param filename  文件名
     * @param cacheType {@link CacheType}
     */
    public static String getPathWithContext(Context context, String filename, CacheType cacheType) {
        return resolvePath(context, filename, cacheType, true);
    }

    private static String resolvePath(Context context, String filename, CacheType cacheType, boolean checkIfParentExist) {
        // An empty path gives null; otherwise missing parent directories are created and the path
        // is returned whether or not mkdirs succeeded.
        String cacheRoot = CacheManager.getInstance().getPath(filename, cacheType);
        if (TextUtils.isEmpty(cacheRoot)) {
            return null;
        }
        try {
            File file = new File(cacheRoot);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return cacheRoot;
        } catch (Throwable e) {
            // Any throwable is reported together with the name, cache type and path, then
            // rethrown.
            ReportSender.reportCustomEvent(ReportLogTags.CACHE, cacheRoot, StringDecoder.decode("NgeaeaSitiNt#tf tPimta lf=W,a ohrdgeleilmUeeri")
                    + filename + StringDecoder.decode(",pl =  iyTfee") + cacheType + StringDecoder.decode(",oee=  citxnp") + e);
            throw e;
        }
    }

    public static String getCacheDir() {
        return CacheManager.getInstance().getCacheDir();
    }
}
