/*
 * Static helpers for download files, with no shared mutable state. resolveTargetFile settles which
 * of two suffixed paths under dir/safeName holds the working data. guessMimeType and guessFileName
 * derive a MIME type and a name from a URL and its headers. generateUniqueFileName builds a name
 * that collides with no existing file. closeQuietly closes a stream without raising IOException.
 */
package app.download;

import StringDecoder.StringDecoder;

import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import app.compat.AppBootstrap;
import app.service3.AppServiceLocator;
import image.glide.GlideOptionsFactory;
import pay.net.MediaUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

public final class FileUtils {

    /**
     * Extensions that guessMimeType matches by value; a match builds the MIME type from the
     * extension instead of using the fixed default.
     */
    public static final String[] KNOWN_EXTENSIONS = {
            StringDecoder.decode("str"), StringDecoder.decode("sbu"), StringDecoder.decode("sas"),
            StringDecoder.decode("ass"), StringDecoder.decode("svb"), StringDecoder.decode("sim"),
            StringDecoder.decode("saim"), StringDecoder.decode("ttlm"), StringDecoder.decode("vtt")
    };

    /**
     * Both candidates share the absolute base dir/safeName. If only the first-suffix file exists,
     * it is transferred onto the second path; if both exist, the first is deleted so the second
     * wins. The second path is returned even when neither file exists.
     */
    public static File resolveTargetFile(String dir, String safeName) {
        final String base = new File(dir, safeName).getAbsolutePath();
        final File sourceFile = new File(base.concat(StringDecoder.decode(".tpm")));
        final File targetFile = new File(base.concat(StringDecoder.decode(".xld")));
        if (sourceFile.exists()) {
            if (!targetFile.exists())
                MediaUtils.transferFile(AppServiceLocator.getContext(), sourceFile, targetFile);
            else MediaUtils.deleteFile(AppServiceLocator.getContext(), sourceFile);
        }
        return targetFile;
    }

    /** The download's working file for dir/safeName (the same as {@link #resolveTargetFile}). */
    public static File resolveSubtitleFile(String dir, String safeName) {
        return resolveTargetFile(dir, safeName);
    }

    public static String guessMimeType(final String url) {
        // Each decoded suffix is replaced case-sensitively wherever it occurs, so a working-file
        // path is typed by its inner name.
        final String cleanUrl = kotlin.text.StringsKt.replace(url, StringDecoder.decode(".tpm"), StringDecoder.decode(""), false);
        final String innerUrl = kotlin.text.StringsKt.replace(cleanUrl, StringDecoder.decode(".xld"), StringDecoder.decode(""), false);

        var mimeType = URLConnection.guessContentTypeFromName(innerUrl);

        // An empty result counts as missing, like null.
        if (mimeType == null || mimeType.isEmpty()) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(innerUrl);
            // Only an exact, case-sensitive match against KNOWN_EXTENSIONS builds an
            // extension-based type; anything else gets the decoded default.
            if (kotlin.collections.ArraysKt.contains(KNOWN_EXTENSIONS, ext)) {
                mimeType = GlideOptionsFactory.appendPair("ttx/e", new StringBuilder(), ext);
            } else mimeType = StringDecoder.decode("aitpntceltisomrco-atae/p");
        }

        return mimeType;
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is accepted; only IOException is swallowed, so runtime exceptions still propagate.
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static String guessFileName(final String url, final String contentDisposition, final String mimeType) {
        String fileName = null;

        // When url, contentDisposition and mimeType are all null or empty, null is returned.
        if ((url != null && !url.isEmpty()) ||
                (contentDisposition != null && !contentDisposition.isEmpty()) ||
                (mimeType != null && !mimeType.isEmpty())) {

            // When the header holds the decoded token, the name is first guessed without a MIME
            // type, so the header name is not adjusted by it.
            if (contentDisposition != null && kotlin.text.StringsKt.contains(contentDisposition, StringDecoder.decode("f=iemalen"), false)) {
                fileName = URLUtil.guessFileName(url, contentDisposition, null);
            }

            if (fileName == null || fileName.isEmpty()) {
                // Falls back to a guess that uses mimeType.
                fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            }
        }

        return fileName;
    }

    public static String generateUniqueFileName(final String dir, final String anyPart) {
        final String pattern = StringDecoder.decode("[\"\\\\?\\]#/*><:s|");
        String baseName = new kotlin.text.Regex(pattern)
                .replace(anyPart, StringDecoder.decode("_"));

        String typ = StringDecoder.decode("");
        // Splits at the last separator so typ keeps it. With none, typ is the decoded default.
        if (kotlin.text.StringsKt.contains(baseName, StringDecoder.decode("."), false)) {
            final String dot = StringDecoder.decode(".");
            int i = baseName.lastIndexOf(dot);
            typ = baseName.substring(i);
            baseName = baseName.substring(0, i);
        }

        // Only the base is cut, so a 75-character base becomes 60 and typ is kept whole.
        final int maxNameLength = 60;
        if (baseName.length() > maxNameLength)
            baseName = baseName.substring(0, maxNameLength);

        int i = 0;
        String name;
        File downloadFile;
        File suffixedFile;
        // try name, name(1), name(2), ... until neither the file nor its suffixed twin exists
        do {
            // Try 0 uses the plain name; try 1 inserts "(1)" before typ, and so on.
            if (i == 0) name = baseName.concat(typ);
            else name = baseName + "(" + (i) + ")" + typ;

            downloadFile = new File(dir, name);

            String suffixedName = AppBootstrap.appendDecoded(".xld", new StringBuilder(name));

            suffixedFile = new File(dir, suffixedName);

            i = i + 1;
        } while (downloadFile.exists() || suffixedFile.exists());
        // Returns the name without the decoded suffix, only after both it and its suffixed form
        // are free.
        return name;
    }
}
