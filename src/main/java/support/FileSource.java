package support;

import java.io.File;
import java.io.IOException;

import okio.Okio;
import okio.Source;

/**
 * The bytes of one file for an upload body (UploadViewModel2.uploadToUrl's PUT): each open() reads
 * the file from its start.
 */
public final class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }

    public Source open() throws IOException {
        return Okio.source(this.file);
    }
}
