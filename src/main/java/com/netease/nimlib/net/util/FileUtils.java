/*
 * File-system helpers that copy, rename, delete, create and save files, and that report each
 * failure as a custom event through ReportSender. Both copy routines get their target from
 * createFile, which creates missing parent directories first. They then stream the data through a
 * 4096-byte direct buffer between NIO channels. Copy, create and bitmap saving turn a failure into
 * -1, false or null, while deleteFile, renameFile and scheduleDeleteOnExit rethrow after
 * reporting. deleteFile first moves the file aside with renameToTempFile, then deletes whatever
 * name that call hands back.
 */
package com.netease.nimlib.net.util;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.type.ReportLogTags;
import com.netease.nimlib.util.DateUtils2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import unnamed.StringUtils;

public class FileUtils {
    /**
     * Returns -1 for an empty path, a missing source or any exception, and -100 if the timeout
     * passes during the copy. Otherwise it returns the source length. A timeout of zero or less
     * turns the limit off. Example: with timeout 500, if 620 ms have passed after a chunk is
     * written, the loop stops and the method returns -100, and the bytes already written stay in
     * the target.
     */
    public static long copyFileWithTimeLimit(String sourcePath, String targetPath, long timeout) {
        if (TextUtils.isEmpty(sourcePath) || (TextUtils.isEmpty(targetPath))) {
            return -1;
        }
        File sourceFile = new File(sourcePath);
        if (!sourceFile.exists()) {
            return -1;
        }
        // 如果同一路径进行拷贝，则不需要处理
        if (sourcePath.equals(targetPath)) {
            // Returning early matters here: opening a FileOutputStream on the source path would
            // truncate the source before it is read.
            return sourceFile.length();
        }
        boolean expireResult = false;
        long start = DateUtils2.currentTimeMillis();
        // If createFile returns null, the FileOutputStream constructor throws, and the catch turns
        // that into -1. The resources close in reverse order, so the channels close before their
        // streams.
        try (FileInputStream fileInputStream = new FileInputStream(sourceFile);
             FileOutputStream fileOutputStream = new FileOutputStream(createFile(targetPath));
             FileChannel sourceChannel = fileInputStream.getChannel();
             FileChannel targetChannel = fileOutputStream.getChannel()) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(4096); // 分配直接缓冲区
            while (sourceChannel.read(buffer) != -1) { // 当读取到文件末尾时，read() 方法会返回 -1，此时循环结束
                buffer.flip(); // 将缓冲区从写模式切换到读模式
                targetChannel.write(buffer); // 将读取的数据写入目标文件
                buffer.clear(); // 将缓冲区清空，准备下次读取
                // The clock is checked only after a whole chunk has been written, so the copy can
                // run past the limit by the time one read and write takes.
                if (timeout > 0) {
                    long current = DateUtils2.currentTimeMillis();
                    if (current - start > timeout) {
                        String format = String.format(StringDecoder.decode("ced i %oayso%prmnt tuot ius"), timeout, current - start);
                        TaggedLogger.logTrace(StringDecoder.decode("AnttmaerthStcoe"), format);
                        expireResult = true;
                        break;
                    }
                }
            }
            // The value is the source length read again after the copy, not a count of the bytes
            // actually written.
            return expireResult ? -100L : sourceFile.length(); // 超时返回 -100，否则返回文件长度
        } catch (Exception e) {
            ReportSender.reportCustomEvent(ReportLogTags.COPY_FILE, sourcePath, StringDecoder.decode("ce, id= tyeolpslhPiadtf af ") + targetPath + StringDecoder.decode(",oee=  citxnp") + e);
            e.printStackTrace();
            TaggedLogger.e(StringDecoder.decode("AnttmaerthStcoe"), StringDecoder.decode("cepixy:noEtp oc") + e, e);
            return -1;
        }
    }

    public static long copyFile(String srcPathName, String targetPathName) {
        // Passing -1 turns the time limit off, so this wrapper never returns -100.
        return copyFileWithTimeLimit(srcPathName, targetPathName, -1);
    }

    /**
     * Returns false for an empty path or a missing file. Otherwise it returns the result of delete
     * on the temporary name, or on the original name if the rename failed.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            try {
                // 先重命名为临时文件再删除
                return renameToTempFile(file).delete();
            } catch (Throwable e) {
                ReportSender.reportCustomEvent(ReportLogTags.DELETE_FILE, path, StringDecoder.decode("dietl x=le fpe,edtee ilicnf oae") + e);
                // The error is reported and then rethrown, so the caller still sees it.
                throw e;
            }
        }
        return false;
    }

    public static boolean renameFile(String srcPathName, String destPathName) {
        if (TextUtils.isEmpty(srcPathName) || TextUtils.isEmpty(destPathName)) {
            return false;
        }
        File srcFile = new File(srcPathName);
        if (!(srcFile.exists() && srcFile.isFile())) {
            return false;
        }
        File destFile = new File(destPathName);
        // getParentFile is null for a bare name with no separator, such as "a.txt", so such a
        // destination gives false.
        if (destFile.getParentFile() == null) {
            return false;
        }
        if (!destFile.getParentFile().exists()) {
            // The result of mkdirs is not checked; if the directories could not be made, renameTo
            // below returns false.
            destFile.getParentFile().mkdirs();
        }
        try {
            return srcFile.renameTo(destFile);
        } catch (Exception e) {
            ReportSender.reportCustomEvent(ReportLogTags.RENAME_FILE, srcPathName, StringDecoder.decode("me,PvaF= t iefsed lf adeihlitlo") + destPathName + StringDecoder.decode(",ope=  citxne") + e);
            throw e;
        }
    }

    public static boolean copyUriToFile(Context context, Uri uri, String targetPathName) {
        if (uri == null || TextUtils.isEmpty(targetPathName)) {
            return false;
        }
        ParcelFileDescriptor descriptor;
        try {
            // A failure to open the descriptor gives false without a report, unlike a failure
            // during the copy.
            descriptor = context.getContentResolver().openFileDescriptor(uri, StringDecoder.decode("r"));
        } catch (Exception e) {
            return false;
        }
        if (descriptor == null) {
            return false;
        }
        // Putting the descriptor into the resource list closes it together with the streams,
        // whatever way the block exits.
        try (ParcelFileDescriptor openedDescriptor = descriptor;
             FileInputStream fileInputStream = new FileInputStream(openedDescriptor.getFileDescriptor());
             FileOutputStream fileOutputStream = new FileOutputStream(createFile(targetPathName));
             FileChannel sourceChannel = fileInputStream.getChannel();
             FileChannel targetChannel = fileOutputStream.getChannel()) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(4096); // 分配直接缓冲区
            while (sourceChannel.read(buffer) != -1) { // 当读取到文件末尾时，read() 方法会返回 -1，此时循环结束
                buffer.flip(); // 将缓冲区从写模式切换到读模式
                targetChannel.write(buffer); // 将读取的数据写入目标文件
                buffer.clear(); // 将缓冲区清空，准备下次读取
            }
            // true is reached only after read returns -1, that is, after all of the content has
            // been copied.
            return true;
        } catch (Exception e) {
            ReportSender.reportCustomEvent(ReportLogTags.COPY_FILE, uri.getPath(), StringDecoder.decode("ce, id= tyeolpslhPiadtf af ") + targetPathName + StringDecoder.decode(",oee=  citxnp") + e);
            TaggedLogger.e(StringDecoder.decode("AnttmaerthStcoe"), StringDecoder.decode("ce oorry spri"), e);
        }
        return false;
    }

    /**
     * Returns null for an empty path or when createNewFile throws. createNewFile only returns
     * false when the file already exists, and that existing file is still returned, so the copy
     * callers then overwrite it.
     */
    public static File createFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            file.createNewFile();
            return file;
        } catch (IOException e) {
            ReportSender.reportCustomEvent(ReportLogTags.CREATE_FILE, path, StringDecoder.decode("ciete x=le fpe,adtee ilicnf oar") + e);
            // Removes anything that may have been left behind, so a later call starts from
            // nothing.
            if (file.exists()) {
                file.delete();
            }
            return null;
        }
    }

    /**
     * 将待删除的 file 重命名为 tempFile
     */
    private static File renameToTempFile(File file) {
        // The temporary name is the parent directory, a separator, the current millisecond time
        // and a suffix, so it stays on the same file system as the original.
        String path = file.getParent() + StringDecoder.decode("/") + System.currentTimeMillis() + StringDecoder.decode("_tpm");
        File tempFile = new File(path);
        if (file.renameTo(tempFile)) {
            return tempFile;
        } else {
            // If the rename fails, the original file is returned, so deleteFile still tries to
            // delete it under its own name.
            return file;
        }
    }

    /**
     * Deletion is registered only if the file exists at call time, and it happens when the virtual
     * machine ends normally.
     */
    public static void scheduleDeleteOnExit(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            File file = new File(path);
            if (file.exists()) {
                file.deleteOnExit();
            }
        } catch (Exception e) {
            ReportSender.reportCustomEvent(ReportLogTags.DELETE_FILE, path, StringDecoder.decode("dietl x=le fpe,edtee ilicnf oae") + e);
            throw e;
        }
    }

    public static boolean isValidFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return StringUtils.fileExists(path);
    }

    /**
     * Writes the bitmap as JPEG at quality 80, into localPath's existing directory only. true
     * means only that no exception was thrown, because the boolean returned by compress is not
     * read. When needRecycle is set, the finally block recycles the bitmap on success and on
     * failure alike.
     */
    public static boolean saveBitmap(Bitmap bitmap, String localPath, boolean needRecycle) {
        if (bitmap == null || TextUtils.isEmpty(localPath)) {
            return false;
        }
        try (FileOutputStream fos = new FileOutputStream(localPath);
             BufferedOutputStream bos = new BufferedOutputStream(fos)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            return true;
        } catch (Exception e) {
            ReportSender.reportCustomEvent(ReportLogTags.SAVE_BITMAP, localPath, StringDecoder.decode("sadieaeafpBe  opnlvc,mtix =eit") + e);
        } finally {
            if (needRecycle) {
                bitmap.recycle();
            }
        }
        return false;
    }
}
