/*
 * Computes hex-encoded message digests of a string, a byte array, a file path or a content Uri,
 * using the algorithm named by a decoded constant and HexUtils for the hex text. The string and
 * byte versions throw a RuntimeException on any failure. The file and Uri versions read 4096-byte
 * chunks, report failures through ReportSender, and return null instead of throwing.
 */
package com.netease.nimlib.util;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.type.ReportLogTags;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * 散列工具类
 */
public class HashUtils {

    /**
     * 求字符串的md5
     *
     * @param s 字符串
     * @return 字符串的md5结果
     */
    public static String md5OfString(String s) {
        // Null, empty and whitespace-only input all return null without hashing, so "  " yields
        // null even though its bytes could be digested.
        if (s == null || s.trim().length() < 1) {
            return null;
        }
        String md5str = null;
        try {
            // The charset comes from a decoded name, and an unsupported name is rethrown unchecked
            // rather than returned as null.
            md5str = md5OfBytes(s.getBytes(StringDecoder.decode("U-F8T")));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        return md5str;
    }

    /**
     * 求字节数组的md5
     *
     * @param data 字节数组
     * @return 字节数组的md5结果
     */
    public static String md5OfBytes(byte[] data) {
        String md5str = null;
        try {
            // A new MessageDigest is created on each call, so concurrent callers share no digest
            // state.
            final MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode("M5D"));

            byte[] bytes = messageDigest.digest(data);
            // Any failure, including an unknown algorithm name, is wrapped as a RuntimeException
            // that keeps the original message and cause.
            md5str = HexUtils.toHexString(bytes);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }

        return md5str;
    }

    /**
     * 求文件的md5
     *
     * @param path 文件路径
     * @return 文件的md5结果
     */
    public static String md5OfFile(String path) {

        MessageDigest digest;

        BufferedInputStream in = null;
        byte[] buffer = new byte[4096];
        int len;
        String md5str = null;

        try {

            digest = MessageDigest.getInstance(StringDecoder.decode("M5D"));

            in = new BufferedInputStream(new FileInputStream(path));
            // Feeds only the bytes actually read into the digest, so a short final chunk such as
            // 100 of 4096 bytes adds exactly 100 bytes. The loop ends when read returns -1 at end
            // of stream.
            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            // The finally block closes the stream again, and closing a stream that is already
            // closed has no further effect.
            in.close();
            md5str = HexUtils.toHexString(digest.digest());

        } catch (Throwable t) {
            ReportSender.reportCustomEvent(ReportLogTags.MD5_FAILURE, path, StringDecoder.decode("Mt eneD, Sap#5egioacrxeif5=detDMm lt") + t);
            t.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return md5str;
    }

    /**
     * 求Uri的md5
     *
     * @param uri URI
     * @return 文件的md5结果
     */
    public static String md5OfUri(Context context, Uri uri) {

        byte[] buffer = new byte[4096];
        int len;
        String md5str = null;
        MessageDigest digest;
        FileInputStream in = null;
        ParcelFileDescriptor descriptor = null;
        try {
            digest = MessageDigest.getInstance(StringDecoder.decode("M5D"));
            // The descriptor is opened with a decoded mode string through the content resolver, so
            // the Uri may point to content that is not a plain file.
            descriptor = context.getContentResolver().openFileDescriptor(uri, StringDecoder.decode("r"));
            if (descriptor == null) {
                // A null descriptor returns the decoded constant rather than null, so callers get
                // a different value here than on the exception path.
                return StringDecoder.decode("");
            }
            in = new FileInputStream(descriptor.getFileDescriptor());

            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            in.close();
            md5str = HexUtils.toHexString(digest.digest());
        } catch (Throwable t) {
            TaggedLogger.e(StringDecoder.decode("M5D"), StringDecoder.decode("g5oDriUrsMi ete rr"), t);
            // The report uses a decoded placeholder instead of the Uri when uri is null, so
            // building the report text cannot itself throw.
            ReportSender.reportCustomEvent(ReportLogTags.MD5_FAILURE, (uri != null ? uri.toString() : StringDecoder.decode("uu snl ilir")), StringDecoder.decode("Mrie ieigfp#aoUe5dD,tt M= e5cxDnl") + t);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                // The descriptor is closed after the stream that wraps its file descriptor.
                if (descriptor != null) {
                    descriptor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return md5str;
    }
}
