/*
 * Holds key constants and resource names for three entries, a shared static map from int key to
 * ResourceEntry, and a routine that streams one raw resource into a file on disk. The map starts
 * empty, and describeEntry formats an entry's path from it.
 */
package app.resources2;

import StringDecoder.StringDecoder2;

import android.util.ArrayMap;

import com.prirerex.lite.vibe.app.DatingApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import StringDecoder.StringDecoder;

public final class ResourceCopier {
    /** The primary entry's key (the secondary is 2, the tertiary 3), under the name the call screen hands the engine's effect call. */
    public static final int SLOT_ID = 1;
    public static final String RESOURCE_NAME_PRIMARY;
    public static final int ENTRY_KEY_SECONDARY;
    public static final String RESOURCE_NAME_SECONDARY;
    public static final int ENTRY_KEY_TERTIARY;
    public static final String RESOURCE_NAME_TERTIARY;
    /**
     * Starts empty; entries are looked up by their int key.
     */
    public static final ArrayMap<Integer, ResourceEntry> resourceEntries;

    static {
        RESOURCE_NAME_PRIMARY = StringDecoder.decode("aaohaeuh_.bectv__gcl3ptnonamn");
        ENTRY_KEY_SECONDARY = 2;
        RESOURCE_NAME_SECONDARY = StringDecoder.decode("aogatcchnc3.enip_tmnv");
        ENTRY_KEY_TERTIARY = 3;
        RESOURCE_NAME_TERTIARY = StringDecoder.decode("aic._h3pvtgnamr");
        resourceEntries = new ArrayMap<>();
    }

    public static String describeEntry(int i) {
        ResourceEntry entry = resourceEntries.get(Integer.valueOf(i));
        // Concatenation turns a null into the text "null", so an absent key gives "null/null",
        // while an entry with directory "/d" and fileName "a.bin" gives "/d/a.bin".
        return (entry != null ? entry.directory : null) + "/" + (entry != null ? entry.fileName : null);
    }

    // Copies the raw resource into directory/fileName unless that file already exists
    public static void copyResource(DatingApplication datingApplication, ResourceEntry resourceEntry) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        File createdFile = null;
        try {
            File file = new File(resourceEntry.directory);
            // If mkdirs fails, createNewFile below throws, and the catch only logs because
            // createdFile is still null.
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file, resourceEntry.fileName);
            // Any existing file, whatever its size, is left untouched; the finally block still
            // runs, with both streams null.
            if (file2.exists()) {
                return;
            }
            file2.createNewFile();
            // Set only after creation succeeds, so the catch deletes only a file this call made.
            createdFile = file2;
            fileOutputStream = new FileOutputStream(file2);
            inputStream = StringDecoder2.openRawResource(datingApplication.getResources(), resourceEntry.resId);
            byte[] bArr = new byte[1024];
            // read returns -1 at the end, and only the count read is written, because the last
            // chunk can be short: a 2500-byte resource is written as 1024, 1024 and 452 bytes.
            for (int read = inputStream.read(bArr); read != -1; read = inputStream.read(bArr)) {
                fileOutputStream.write(bArr, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Remove the empty or partial file so a later call copies it again.
            if (createdFile != null) {
                createdFile.delete();
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Immutable holder of a target directory, a file name and the raw resource id that
     * copyResource opens.
     */
    public static final class ResourceEntry {
        public final String directory;
        public final String fileName;
        public final Integer resId;

        public ResourceEntry(String directory, String fileName, Integer resId) {
            this.directory = directory;
            this.fileName = fileName;
            this.resId = resId;
        }
    }
}
