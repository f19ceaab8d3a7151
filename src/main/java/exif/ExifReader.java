package exif;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Reads the EXIF tags of one image file.
 */
public final class ExifReader {
    private final ExifInterface exif;

    /** Opens the file's EXIF data; fails when the file can't be read. */
    public ExifReader(String path) throws IOException {
        this.exif = new ExifInterface(path);
    }

    /** The tag's value as an int, or defaultValue when the tag is missing or not a number. */
    public int getInt(int defaultValue, String tag) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
