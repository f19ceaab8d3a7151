/*
 * Helpers for log files: creating a file together with its parent folder, splitting names on the
 * last '.' or '/', building paths, appending bytes or UTF-8 text, and cutting a file down to its
 * newest bytes. Failures are written to the Android log when console logging is on, and errors
 * thrown while creating or trimming a file are also sent through ReportSender. trimFile is
 * synchronized on the class, so two trims cannot swap the same file at once.
 */
package com.netease.nimlib.log.file;

import StringDecoder.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.log.util.LogUtils;
import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.type.ReportLogTags;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {
    /**
     * Returns the file when it already exists or was just created, and null otherwise; a path with
     * no parent folder, or any thrown error, also gives null.
     */
    public static File ensureFile(String filepath) {
        try {
            File file = new File(filepath);
            File parentDir = file.getParentFile();
            if (parentDir != null) {
                if (!parentDir.exists()) {
                    // 这里递归创建Parent文件夹
                    if (parentDir.getParentFile().exists()) {
                        // A single mkdir is enough when only the last folder is missing; deeper
                        // missing chains go through mkdirs.
                        parentDir.mkdir();
                    } else {
                        parentDir.mkdirs();
                    }
                }
                if (file.exists() || file.createNewFile()) {
                    return file;
                } else {
                    if (LogUtils.isConsoleLogEnabled()) {
                        Log.e(StringDecoder.decode("FsieitllU"), StringDecoder.decode("cce,nafhr =teot snlet d ia tpea") + filepath);
                    }
                }
            } else {
                if (LogUtils.isConsoleLogEnabled()) {
                    Log.e(StringDecoder.decode("FsieitllU"), StringDecoder.decode("farliesa  pp =  n,thisllut'idenr") + file.getCanonicalPath());
                }
            }
        } catch (Throwable throwable) {
            // Only thrown errors are reported; a plain false from createNewFile is just logged.
            ReportSender.reportCustomEvent(ReportLogTags.FILE_CREATE, filepath,
                    StringDecoder.decode("Fse,oUFeitlx ed=tcea  nflegitpi lilei") + throwable);
            if (LogUtils.isConsoleLogEnabled()) {
                Log.e(StringDecoder.decode("FsieitllU"), StringDecoder.decode("ce pti,aladreerr  fs=he rotte") + filepath, throwable);
            }
        }
        return null;
    }

    public static boolean hasExtension(String fileName) {
        // 46 is '.', so "a.txt" gives i=1, which is below 4 and returns true, while "a." gives
        // i=1, which is not below 1 and returns false.
        int i = fileName.lastIndexOf(46);
        return i > -1 && i < fileName.length() - 1;
    }

    public static String getFileName(String fullName) {
        if (fullName != null && fullName.length() > 0) {
            // 47 is '/': "logs/a.txt" returns "a.txt", but "logs/" ends with the slash and is
            // returned unchanged.
            int i = fullName.lastIndexOf(47);
            if (i > -1 && i < fullName.length() - 1) {
                return fullName.substring(i + 1);
            }
        }
        return fullName;
    }

    public static String stripExtension(String fileName) {
        if (fileName != null && fileName.length() > 0) {
            // Cuts at the last dot, so "a.b.txt" becomes "a.b"; names without a dot come back as
            // given.
            int i = fileName.lastIndexOf(46);
            if (i > -1 && i < fileName.length()) {
                return fileName.substring(0, i);
            }
        }
        return fileName;
    }

    public static String getExtension(String fileName) {
        if (fileName != null && fileName.length() > 0) {
            int i = fileName.lastIndexOf(46);
            // "a.tar.gz" yields "gz"; a trailing dot or no dot falls through to the decoded
            // default.
            if (i > -1 && i < fileName.length() - 1) {
                return fileName.substring(i + 1);
            }
        }
        return StringDecoder.decode("");
    }

    public static String joinPath(String directory, String filename) {
        // Creates the directory as a side effect before the path string is built.
        File dir = new File(directory);
        if (!dir.exists()) {
            if (dir.getParentFile().exists()) {
                dir.mkdir();
            } else {
                dir.mkdirs();
            }
        }
        // When the directory already ends with the decoded separator string, the name is joined
        // directly so no second separator is added.
        if (directory.endsWith(StringDecoder.decode("/"))) {
            return directory + filename;
        }
        final StringBuilder buffer = new StringBuilder();
        buffer.append(directory);
        buffer.append(File.separator);
        buffer.append(filename);

        return buffer.toString();
    }

    public static boolean appendBytes(byte[] data, String filepath) {
        // Null or empty data and an empty path return false without opening anything.
        if (data == null || data.length <= 0 || TextUtils.isEmpty(filepath)) {
            return false;
        }
        boolean ret = false;
        // The true flag opens in append mode, and ret turns true only after both write and flush
        // succeed.
        try (FileOutputStream fos = new FileOutputStream(filepath, true)) {
            fos.write(data);
            fos.flush();
            ret = true;
        } catch (Throwable th) {
            Log.e(StringDecoder.decode("FsieitllU"), StringDecoder.decode("airpepdoern l=are,hf t p") + filepath, th);
        }
        return ret;
    }

    public static boolean appendText(String text, String filePath) {
        // Empty text is refused here, so appendBytes never receives a zero-length array from this
        // path.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return appendBytes(text.getBytes(StandardCharsets.UTF_8), filePath);
    }

    public static synchronized void trimFile(String filepath, int minsize, int trimsize) {
        File file = new File(filepath);
        // Files shorter than minsize are left untouched.
        if (file.length() < minsize) {
            return;
        }
        if (file.length() > Integer.MAX_VALUE) {
            file.delete();
            return;
        }
        File trimTmpFile = new File(filepath + StringDecoder.decode("_tpm"));
        FileInputStream fis = null;
        FileOutputStream fos = null;
        boolean copied = false;
        try {
            fis = new FileInputStream(file);
            fos = new FileOutputStream(trimTmpFile);
            // Keeps only the newest trimsize bytes: a 1000-byte file with trimsize 300 is read
            // from offset 700 and its last 300 bytes are copied.
            long startPosition = file.length() - trimsize;
            fis.getChannel().position(startPosition);
            fos.getChannel().transferFrom(fis.getChannel(), 0, trimsize);
            copied = true;
        } catch (Throwable th) {
            ReportSender.reportCustomEvent(ReportLogTags.FILE_TRIM, filepath, StringDecoder.decode("Fs entn, lapekeUiohc xsifl=detiir li") + th);
        } finally {
            // Both streams are closed before the swap, so the copied bytes are written out first.
            closeQuietly(fis);
            closeQuietly(fos);
        }
        // The original is replaced only after a successful copy, and it is renamed over only once
        // its delete has worked.
        if (copied && trimTmpFile.exists()) {
            if (file.delete()) {
                trimTmpFile.renameTo(file);
            }
        }
    }

    /**
     * Null is ignored, and close errors are logged instead of rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable th) {
            Log.e(StringDecoder.decode("FsieitllU"), StringDecoder.decode("cre rrsooel"), th);
        }
    }
}
