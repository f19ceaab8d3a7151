/*
 * Keeps a per-app-key identifier in a file under that app key's directory, guarded by an exclusive
 * file lock so separate processes agree on one value. getOrCreateId checks an in-memory map, then
 * the file, and only then creates a random UUID and writes it; readHashedId reads a file without
 * creating it and returns an MD5 of the lowercased content. Each lock comes from acquireLock and
 * is passed with its channel to releaseLock, which closes both. The public methods synchronize on
 * the class, so within one process they run one at a time.
 */
package com.netease.nimlib.push;

import StringDecoder.StringDecoder;

import app.util.log.LogHelper;

import android.text.TextUtils;

import com.netease.nimlib.PathUtils;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.file.FileUtils;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.util.HashUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PersistentIdStore {

    /**
     * Maps each app key to the id already read or created in this process, so later calls skip the
     * file and its lock.
     */
    private static final Map<String, String> idCache = new HashMap<>();

    /**
     * 检测并删除已经存在的id文件
     */
    public static boolean deleteIdFile() {

        // Uses the class monitor, the same one held by the static synchronized methods.
        synchronized (PersistentIdStore.class) {

            File file = new File(getFilePath(StringDecoder.decode("nciemediv_")));
            // Returns the result of delete when the file exists, true when it is already absent,
            // and false only if delete threw.
            if (file.exists()) {

                try {

                    boolean ret = file.delete();
                    TaggedLogger.debug(StringDecoder.decode("DSceroeidIvte"), StringDecoder.decode("dlee=dieti ecsoflde  rv tleelidu ") + ret);
                    return ret;

                } catch (Throwable e) {

                    TaggedLogger.warn(StringDecoder.decode("DSceroeidIvte"), StringDecoder.decode("dleeld oddreleie ti r cifro eve"), e);
                }

            } else {

                TaggedLogger.debug(StringDecoder.decode("DSceroeidIvte"), StringDecoder.decode("ntevft ddinoedix l i i e ,dcetelle eesd ono teo"));

                return true;

            }

            return false;
        }

    }

    /**
     * 读取存储的id并返回其哈希值
     */
    synchronized public static String readHashedId() {

        String name = StringDecoder.decode("nciemediv_");

        // 获取独占锁
        FileLock lock = acquireLock(getFilePath(name), false);

        // channel，用于读写本地文件
        FileChannel channel = lock != null ? lock.channel() : null;

        // With createIfNecessary false a missing file gives a null lock and channel, so the
        // content is null and an empty string is returned.
        String id = readFileContent(channel, name);

        // Released before hashing so the lock is held only while the file is read.
        releaseLock(lock, channel);

        String ret;

        if (id == null || id.isEmpty()) {
            TaggedLogger.debug(StringDecoder.decode("DSceroeidIvte"), StringDecoder.decode("oc  dy tidsidpmlvi eee"));
            ret = StringDecoder.decode("");
        } else {
            // Lowercasing first makes ids that differ only in letter case hash to the same MD5.
            ret = HashUtils.md5OfString(id.toLowerCase());
            TaggedLogger.debug(StringDecoder.decode("DSceroeidIvte"), StringDecoder.decode("ocgd dd ai  i tsveiel") + ret);
        }

        return ret;
    }

    /**
     * 获取id，不存在时生成并保存
     */
    synchronized public static String getOrCreateId() {

        try {

            final String appKey = SdkContext.getAppKey();

            Map<String, String> map = PersistentIdStore.idCache;
            String id = map.get(appKey);

            // A cached id returns at once without touching the file.
            if (!TextUtils.isEmpty(id)) {
                TaggedLogger.debug(StringDecoder.decode("DSceroeidIvte"), StringDecoder.decode("rir cmdd: miaov areef d e") + id);
                return id;
            }

            String name = StringDecoder.decode("ncvei2_medi");
            // 获取独占锁
            FileLock lock = acquireLock(getFilePath(name), true);
            // channel，用于读写本地文件
            FileChannel channel = lock != null ? lock.channel() : null;

            id = readFileContent(channel, name);

            // A non-empty file wins over creating a new id; the lock is released before returning.
            if (!TextUtils.isEmpty(id)) {
                releaseLock(lock, channel);
                TaggedLogger.debug(StringDecoder.decode("DSceroeidIvte"), StringDecoder.decode("rird cmi  edfcvia enevde:2di_m eo") + id);
                map.put(appKey, id);
                return id;
            }

            // Reached when the file was empty or unreadable; the UUID goes through the
            // still-locked channel, and if the channel is null nothing is written but the id is
            // still cached and returned.
            id = UUID.randomUUID().toString();

            // 写入新生成的id
            writeContent(id, channel);

            releaseLock(lock, channel);

            TaggedLogger.debug(StringDecoder.decode("DSceroeidIvte"), StringDecoder.decode("g iee aveeren id c:etdwn") + id);
            map.put(appKey, id);
            return id;
        } catch (Throwable e) {
            // Any throwable yields an empty string and caches nothing, so the next call tries
            // again.
            TaggedLogger.logTrace(StringDecoder.decode("DSceroeidIvte"), StringDecoder.decode("gaepOexeDcrcoettiiteIerv \uff1andCe") + e);
            return StringDecoder.decode("");
        }
    }

    private static String getFilePath(String name) {
        return PathUtils.getAppKeyDir(SdkContext.getAppKey()) + StringDecoder.decode("/") + name;
    }

    /**
     * Reads the whole file with one read into a buffer sized from the file length cast to int; a
     * length of 0 or a null channel gives null. Bytes become text with the platform default
     * charset, the one writeContent encodes with.
     */
    private static String readFileContent(FileChannel channel, String name) {
        String content = null;
        if (channel != null) {
            try {
                String path = getFilePath(name);
                File file = new File(path);
                int len = (int) file.length();
                if (len > 0) {
                    ByteBuffer b = ByteBuffer.allocate(len);
                    channel.read(b);
                    content = new String(b.array());
                }

            } catch (Throwable e) {
                String TAG = StringDecoder.decode("DSceroeidIvte");
                LogHelper.appendAndLogError("rioe err ei vfeI d emaec,rf lrd od=", new StringBuilder(), e, TAG);
            }
        } else {
            TaggedLogger.debug(StringDecoder.decode("DSceroeidIvte"), StringDecoder.decode("rio   c andrhuvildme l dnenI=falc,=ef lee"));
        }

        return content;
    }

    /**
     * 寻找存在的文件，不存在时返回null
     */
    private static File findExistingFile(String filePath) {

        File file;

        String existFlag, logContent;
        try {
            file = new File(filePath);

            existFlag = StringDecoder.decode(file.exists() ? "g eufecelse tcid" : "desltntxoif ese  i");
            logContent = String.format(StringDecoder.decode("%=tahs ,%ps"), existFlag, filePath);
            TaggedLogger.debug(StringDecoder.decode("DSceroeidIvte"), logContent);

            // Logs whether the path exists and returns the File only when it does; a throwable
            // also gives null.
            if (!file.exists()) {
                file = null;
            }

        } catch (Throwable e) {
            TaggedLogger.debug(StringDecoder.decode("DSceroeidIvte"), StringDecoder.decode("g rhsr=f, ee trtt eloaedpi ") + filePath + StringDecoder.decode(" =  e") + e);
            file = null;
        }

        return file;
    }

    /**
     * 文件不存在时创建文件
     */
    private static File createFileIfAbsent(String filePath) {

        File file;

        try {
            file = new File(filePath);

            File parentFile = file.getParentFile();

            // A path without a parent directory cannot be prepared here and gives null.
            if (parentFile == null) {
                TaggedLogger.debug(StringDecoder.decode("DSceroeidIvte"), StringDecoder.decode("farliesa  pp =  n,thisllut'idenr") + file.getCanonicalPath());
                return null;
            }

            if (!parentFile.exists()) {

                if (parentFile.getParentFile().exists()) {

                    parentFile.mkdir();

                } else {

                    parentFile.mkdirs();

                }

            }

            // Creates the file only when missing; if createNewFile then returns false, null is
            // returned.
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    TaggedLogger.debug(StringDecoder.decode("DSceroeidIvte"), StringDecoder.decode("cce,nafhr =teot snlet d ia tpea") + filePath);
                    return null;
                }
            }
        } catch (Throwable e) {
            TaggedLogger.debug(StringDecoder.decode("DSceroeidIvte"), StringDecoder.decode("ce pafrr ,tehtastleoed ir =re ") + filePath + StringDecoder.decode(" =  e") + e);
            file = null;
        }

        return file;
    }

    private static void writeContent(String content, FileChannel channel) {
        // A null channel or empty content writes nothing; writing starts at the channel's current
        // position, which is the start of the file when it was empty and nothing was read.
        if (channel != null && !TextUtils.isEmpty(content)) {
            try {
                channel.write(ByteBuffer.wrap(content.getBytes()));
            } catch (Throwable e) {
                String TAG = StringDecoder.decode("DSceroeidIvte");
                LogHelper.appendAndLogError("wvor=e oiI  eett cri, refd dl eier", new StringBuilder(), e, TAG);
            }
        }
    }

    private static FileLock acquireLock(String filePath, boolean createIfNecessary) {

        FileLock lock = null;
        RandomAccessFile raf = null;
        try {
            // With createIfNecessary set the file is created first; either way it must exist
            // afterwards or null is returned.
            if (createIfNecessary) {
                File created = createFileIfAbsent(filePath);
                if (created == null) {
                    return null;
                }
            }
            File existing = findExistingFile(filePath);
            if (existing == null) {
                return null;
            }

            raf = new RandomAccessFile(filePath, StringDecoder.decode("rw"));
            // lock() blocks until no other process holds the file; on failure the file is closed
            // and null is returned, while on success it stays open until releaseLock closes the
            // channel.
            lock = raf.getChannel().lock();
        } catch (Throwable e) {
            TaggedLogger.debug(StringDecoder.decode("DSceroeidIvte"), StringDecoder.decode("tLorc ir rf,o ee r=el ky") + e);
            FileUtils.closeQuietly(raf);
        }

        return lock;
    }

    private static void releaseLock(FileLock lock, FileChannel channel) {
        // 释放独占锁
        if (lock != null) {
            try {
                lock.release();
            } catch (Throwable e) {
                String TAG = StringDecoder.decode("DSceroeidIvte");
                LogHelper.appendAndLogError("rf esc ee e,irl=kaeor eoLlr ", new StringBuilder(), e, TAG);
            }
        }
        // 释放channel
        if (channel != null) {
            try {
                channel.close();
            } catch (Throwable e) {
                String TAG = StringDecoder.decode("DSceroeidIvte");
                LogHelper.appendAndLogError("cll enrsneiro lef,ae = horC e", new StringBuilder(), e, TAG);
            }
        }
    }
}
