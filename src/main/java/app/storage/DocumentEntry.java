package app.storage;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * A storage document as ContentFileDescriptor uses it: the DocumentFile that
 * StorageUtils.resolveDocumentFileOf found, its uri, and release(), which drops the reference once
 * the file descriptor is open (a DocumentFile holds nothing else to free).
 */
public final class DocumentEntry {
    private DocumentFile file;

    private DocumentEntry(DocumentFile file) {
        this.file = file;
    }

    /** The entry for a resolved document; null when none was resolved. */
    public static DocumentEntry of(DocumentFile file) {
        return file == null ? null : new DocumentEntry(file);
    }

    public Uri getUri() {
        return file.getUri();
    }

    public void release() {
        file = null;
    }
}
