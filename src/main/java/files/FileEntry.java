package files;

import java.io.File;

/**
 * A file being uploaded and its URL (UploadViewModel2.uploadFile keeps it across its suspension as
 * the continuation's fileInfo and reads the URL once the upload succeeds). Its one builder passes
 * no URL; nothing in the tree sets one, so the uploader's fallback applies.
 */
public final class FileEntry {
    public final String url;
    public final File file;

    public FileEntry(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        return String.valueOf(this.file);
    }
}
