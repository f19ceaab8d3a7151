/*
 * Writes an image file into the shared pictures collection through MediaStore and returns the new
 * content uri, or null when the file can't be read or the entry can't be created or opened.
 * saveFile opens the file and passes the stream to insertImage. insertImage builds the row's
 * values, inserts the row, copies the bytes into its uri and calls finishPending. On Android 10
 * and later the row gets the pictures relative path and a decoded flag column set to 1, which
 * finishPending sets back to 0. On earlier versions a unique absolute path under the public
 * pictures directory is picked with findImageUri, and finishPending records the size and sends a
 * broadcast.
 */
package app.jsbridge.command;

import StringUtils.StringSplitter;

import StringDecoder.StringDecoder;

import kotlin.io.FilesKt;
import app.session6.LogFacade;
import kotlin.jvm.internal.Ref;
import util.log.LogUtils;
import app.util.text.TextBuilders;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public final class MediaStoreHelper {

    public static final String PICTURES_DIR = Environment.DIRECTORY_PICTURES;

    /**
     * Called after the bytes are written. Before Q, file is the target chosen in insertImage; if
     * it is null, only an empty update runs before the broadcast.
     */
    public static final void finishPending(Uri uri, Context context, ContentResolver contentResolver, File file) {
        ContentValues contentValues = new ContentValues();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (file != null) {
                contentValues.put(StringDecoder.decode("_zies"), Long.valueOf(file.length()));
            }
            contentResolver.update(uri, contentValues, null, null);
            context.sendBroadcast(new Intent(StringDecoder.decode("aicDN_otMNFdt_CraSNn._inStAEoIiLI.RC.nEEdnAeA"), uri));
            return;
        }
        // From Q on, the flag set to 1 at insert is cleared here, and the file argument is not
        // used.
        contentValues.put(StringDecoder.decode("inig_nesdp"), (Integer) 0);
        contentResolver.update(uri, contentValues, null, null);
    }

    public static final Uri saveFile(Context context, String str, File file) {
        try {
            // An unreadable or absent file returns null without touching MediaStore.
            if (file.canRead() && file.exists()) {
                FileInputStream fileInputStream = new FileInputStream(file);
                Uri uri;
                try {
                    uri = insertImage(context, fileInputStream, str);
                } catch (Throwable th) {
                    // The input stream is closed on both paths, and on the error path the original
                    // throwable is rethrown.
                    kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(fileInputStream, null);
                return uri;
            }
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static final Uri insertImage(Context context, FileInputStream inputStream, String originalDisplayName) throws IOException {
        try {
            String str;
            OutputStream openOutputStream;
            Uri insert;
            ContentResolver contentResolver = context.getContentResolver();
            // Holds the chosen target file on the pre-Q path so finishPending can read its length;
            // on Q and later it stays null.
            Ref.ObjectRef dataClass = new Ref.ObjectRef();
            dataClass.element = null;
            ContentValues contentValues = new ContentValues();
            // Suffix checks on the lowercased name pick one of four MIME strings, and a name with
            // no matching suffix leaves the MIME column unset; the row itself keeps the name in
            // its original case.
            String mimeType = originalDisplayName.toLowerCase(Locale.ROOT);
            if (StringSplitter.endsWith(mimeType, StringDecoder.decode(".pgn"), false)) {
                str = StringDecoder.decode("igmgp/ane");
            } else if (StringSplitter.endsWith(mimeType, StringDecoder.decode(".jgp"), false) || StringSplitter.endsWith(mimeType, StringDecoder.decode(".epgj"), false)) {
                str = StringDecoder.decode("iepga/emjg");
            } else if (StringSplitter.endsWith(mimeType, StringDecoder.decode(".bepw"), false)) {
                str = StringDecoder.decode("ibepa/emwg");
            } else {
                str = StringSplitter.endsWith(mimeType, StringDecoder.decode(".gfi"), false) ? StringDecoder.decode("ifmgg/aie") : null;
            }
            if (str != null) {
                contentValues.put(StringDecoder.decode("meieytmp_"), str);
            }
            // Both date columns hold seconds, e.g. 5,432 ms since the epoch becomes 5.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            contentValues.put(StringDecoder.decode("deddta_ade"), Long.valueOf(currentTimeMillis));
            contentValues.put(StringDecoder.decode("di_aeidedotfm"), Long.valueOf(currentTimeMillis));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Q on, the row is placed by relative path instead of an absolute path and
                // carries the flag value 1 until finishPending clears it.
                Uri externalContentUri = MediaStore.Images.Media.getContentUri(StringDecoder.decode("e_xrrrilapaetmny"));
                contentValues.put(StringDecoder.decode("__pdmaesyainl"), originalDisplayName);
                contentValues.put(StringDecoder.decode("r_tetahaevlpi"), PICTURES_DIR);
                contentValues.put(StringDecoder.decode("inig_nesdp"), (Integer) 1);
                insert = contentResolver.insert(externalContentUri, contentValues);
            } else {
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(PICTURES_DIR);
                // If the directory is missing and can't be created, insert stays null, and the
                // method logs and returns null below.
                if (!externalStoragePublicDirectory.exists() && !externalStoragePublicDirectory.mkdirs()) {
                    LogFacade.instance.e("508b52", "b5ab2e281");
                    insert = null;
                } else {
                    File file = new File(externalStoragePublicDirectory, originalDisplayName);
                    String name = FilesKt.getNameWithoutExtension(file);
                    String substringAfterLast = StringSplitter.substringAfterLast(file.getName(), "");
                    String absolutePath = file.getAbsolutePath();
                    int i = 1;
                    // findImageUri gives a non-null result when the path exists on disk or already
                    // has a MediaStore row, so the loop keeps trying names until neither holds.
                    Uri findImageUri = findImageUri(contentResolver, absolutePath);
                    // Append a counter to the name until no existing image uses it
                    for (; findImageUri != null; i++) {
                        // Each candidate is rebuilt from the base name with the current counter,
                        // starting at 1 and then 2, 3 and so on, so counters never pile up in the
                        // name.
                        file = new File(externalStoragePublicDirectory, TextBuilders.newBuilderWithChar(name, '(').append(i).append(StringDecoder.decode(").")).append(substringAfterLast).toString());
                        findImageUri = findImageUri(contentResolver, file.getAbsolutePath());
                    }
                    String name2 = file.getName();
                    String absolutePath2 = file.getAbsolutePath();
                    LogFacade.instance.v(StringDecoder.decode("CaoeagISdvammmne"), StringDecoder.decode("seifl ev: a") + absolutePath2);
                    contentValues.put(StringDecoder.decode("__pdmaesyainl"), name2);
                    contentValues.put(StringDecoder.decode("_taad"), absolutePath2);
                    dataClass.element = file;
                    // Before Q, the row carries the absolute path chosen above, and the file is
                    // kept for finishPending's size update.
                    insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                }
            }
            if (insert != null) {
                try {
                    // A FileNotFoundException is logged and handled like a null stream: the
                    // inserted row is left in place and null is returned.
                    openOutputStream = contentResolver.openOutputStream(insert);
                } catch (FileNotFoundException e) {
                    LogFacade.instance.e("508b52", "bfd027d9" + e);
                    openOutputStream = null;
                }
                OutputStream outputStream = openOutputStream;
                if (outputStream != null) {
                    OutputStream outputStream2 = outputStream;
                    try {
                        try {
                            kotlin.io.ByteStreamsKt.copyTo(inputStream, outputStream2, 8192);
                            // finishPending runs before either stream is closed, so the flag or
                            // size update happens while the output is still open.
                            finishPending(insert, context, contentResolver, (File) dataClass.element);
                        } catch (Throwable th) {
                            // The input is closed before the output; an error in the copy or in
                            // finishPending closes both and is rethrown.
                            kotlin.io.CloseableKt.closeFinally(inputStream, th);
                            throw th;
                        }
                        kotlin.io.CloseableKt.closeFinally(inputStream, null);
                    } catch (Throwable th2) {
                        kotlin.io.CloseableKt.closeFinally(outputStream, th2);
                        throw th2;
                    }
                    kotlin.io.CloseableKt.closeFinally(outputStream, null);
                    return insert;
                }
                return null;
            }
            // Reached when the insert returned null or the pre-Q directory could not be created.
            LogFacade.instance.w("508b52", "ba5f04f1c");
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * From Q on, this returns null without any check.
     */
    public static final Uri findImageUri(ContentResolver contentResolver, String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        File file = new File(str);
        // A readable existing file returns a file-scheme uri at once, whether or not MediaStore
        // has a row for it.
        if (file.canRead() && file.exists()) {
            LogFacade.instance.v(StringDecoder.decode("CaoeagISdvammmne"), LogUtils.appendStrings("qayu:h rp et:", new StringBuilder(), str, " exists"));
            Uri fromFile = Uri.fromFile(file);
            return fromFile;
        }
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Queries the external images collection with a decoded selection bound to str; if a row
        // comes back, the id from the first row is appended to the collection uri.
        Cursor query = contentResolver.query(uri, new String[]{StringDecoder.decode("_di"), StringDecoder.decode("_taad")}, StringDecoder.decode("_ =?a ad=t"), new String[]{str}, null);
        if (query != null) {
            Uri uri2 = null;
            try {
                Cursor cursor = query;
                if (cursor.moveToNext()) {
                    Uri withAppendedId = ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("_di"))));
                    LogFacade.instance.v(StringDecoder.decode("CaoeagISdvammmne"), StringDecoder.decode("qayu:h rp et:") + str + StringDecoder.decode(" use:i i sxrt") + withAppendedId);
                    uri2 = withAppendedId;
                }
            } catch (Throwable th) {
                // The cursor is closed on both the normal and the error path.
                kotlin.io.CloseableKt.closeFinally(query, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(query, null);
            return uri2;
        }
        return null;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
