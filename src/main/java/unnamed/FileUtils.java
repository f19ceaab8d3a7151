/*
 * Provides file helpers used by the cache code. These are a table mapping file extensions to MIME
 * types, read by CacheWebViewClient, and static methods that read a file fully into memory, hash a
 * file or a string to hex, and delete a file tree. The methods share no state. Failures are logged
 * or swallowed and reported as null, a decoded empty literal or false instead of exceptions,
 * except that an Error on the pre-26 read path is rethrown after the streams are closed.
 */
package unnamed;

import StringDecoder.StringDecoder;

import android.os.Build;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public final class FileUtils {
    /**
     * Filled once in the static block; lookups use exact keys, so callers lowercase extensions
     * first.
     */
    public static final HashMap<String, String> mimeTypes = new HashMap<String, String>() {};

    static {
        // Each entry maps an extension to its MIME type; the map is public and mutable, so other
        // code can add entries.
        mimeTypes.put(StringDecoder.decode("ttx"), StringDecoder.decode("tianxp/elt"));
        mimeTypes.put(StringDecoder.decode("htlm"), StringDecoder.decode("tletthxm/"));
        mimeTypes.put(StringDecoder.decode("css"), StringDecoder.decode("tetscxs/"));
        mimeTypes.put(StringDecoder.decode("js"), StringDecoder.decode("aisljtnp/patiirpavacco"));
        mimeTypes.put(StringDecoder.decode("pgn"), StringDecoder.decode("igmgp/ane"));
        mimeTypes.put(StringDecoder.decode("jgp"), StringDecoder.decode("iepga/emjg"));
        mimeTypes.put(StringDecoder.decode("gfi"), StringDecoder.decode("ifmgg/aie"));
        mimeTypes.put(StringDecoder.decode("wepb"), StringDecoder.decode("ibepa/emwg"));
        mimeTypes.put(StringDecoder.decode("m3p"), StringDecoder.decode("aepgd/oumi"));
        mimeTypes.put(StringDecoder.decode("m4p"), StringDecoder.decode("v4iem/dpo"));
        mimeTypes.put(StringDecoder.decode("jsno"), StringDecoder.decode("aipnio/taoslpjcn"));
        mimeTypes.put(StringDecoder.decode("aalst"), StringDecoder.decode("aisopaalalpc/nitt"));
    }

    public static byte[] readFileBytes(File file) {
        FileInputStream fileInputStream = null;
        // A missing file gives null without logging.
        if (!file.exists()) {
            return null;
        }

        // On API 26 and above, java.nio reads the whole file in one call; any IOException is
        // logged and gives null.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                Log.e(StringDecoder.decode("FsieitllU"), StringDecoder.decode("Fae:esilrre.rA tlsedyroBl ") + e.getMessage());
                return null;
            }
        }

        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            try {
                fileInputStream = new FileInputStream(file);
                byteArrayOutputStream = new ByteArrayOutputStream();
                // Older APIs copy the file in 4096-byte chunks until read returns -1; a 10000-byte
                // file takes reads of 4096, 4096 and 1808 bytes.
                byte[] bArr = new byte[4096];
                while (true) {
                    int i = fileInputStream.read(bArr);
                    if (i == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, i);
                }
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                // A failure while closing is only logged; the bytes already read are still
                // returned.
                try {
                    fileInputStream.close();
                    byteArrayOutputStream.close();
                } catch (IOException e2) {
                    Log.e(StringDecoder.decode("FsieitllU"), StringDecoder.decode("cro rert  esosm:rale") + e2.getMessage());
                }
                return byteArray;
            } catch (Exception e3) {
                // Any exception while opening or reading closes whatever was opened and gives
                // null.
                Log.e(StringDecoder.decode("FsieitllU"), StringDecoder.decode("rya:Btesrlelre pCAdtmrooa ") + e3.getMessage());
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.close();
                    }
                } catch (IOException e4) {
                    Log.e(StringDecoder.decode("FsieitllU"), StringDecoder.decode("cro rert  esosm:rale") + e4.getMessage());
                }
                return null;
            }
        } catch (Throwable th) {
            // Errors close the streams and are then rethrown.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e5) {
                Log.e(StringDecoder.decode("FsieitllU"), StringDecoder.decode("cro rert  esosm:rale") + e5.getMessage());
            }
            throw th;
        }
    }

    public static String fileMd5(File file) {
        // Directories and missing paths get the decoded empty literal without any hashing.
        if (file.exists() && file.isFile()) {
            MessageDigest messageDigest;
            byte[] buffer = new byte[1024];
            FileInputStream fileInputStream = null;
            try {
                messageDigest = MessageDigest.getInstance(StringDecoder.decode("M5D"));
                fileInputStream = new FileInputStream(file);
                while (true) {
                    // The digest is fed 1024 bytes at a time, so memory use does not grow with
                    // file size.
                    int i = fileInputStream.read(buffer, 0, 1024);
                    if (i == -1) {
                        break;
                    }
                    messageDigest.update(buffer, 0, i);
                }
                fileInputStream.close();
            } catch (Exception e) {
                // On any failure, including an unavailable algorithm, the stream is closed quietly
                // and the decoded empty literal is returned.
                app.download.FileUtils.closeQuietly(fileInputStream);
                StringDecoder.decode("f lrde rimre o5");
                e.getMessage();
                return StringDecoder.decode("");
            }
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 255 turns a signed byte into 0 to 255, so -16 becomes 240 and prints "f0". A
                // single digit, such as "a" for 10, is padded to "0a", so each byte gives two
                // characters.
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            return sb.toString();
        }
        return StringDecoder.decode("");
    }

    public static String md5Hex(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode("M5D"));
            // getBytes uses the platform default charset, so non-ASCII input can hash differently
            // on different platforms.
            byte[] digest = messageDigest.digest(str.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each digest byte is formatted with the decoded pattern and appended in order.
                sb.append(String.format(StringDecoder.decode("%0x2"), b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            StringDecoder.decode("MD5 \u51fa\u9519\uff1a");
            e.getMessage();
            return StringDecoder.decode("");
        }
    }

    public static boolean deleteRecursive(File file) {
        // A null or missing file gives false.
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                // listFiles returns null on an I/O error; the directory delete is still attempted
                // after that.
                File[] children = file.listFiles();
                if (children != null) {
                    // Children are deleted first because File.delete fails on a non-empty
                    // directory. Their results are ignored, so a failed child shows up only as
                    // false from the final delete.
                    for (File child : children) {
                        deleteRecursive(child);
                    }
                }
            }
            return file.delete();
        }
        return false;
    }
}
