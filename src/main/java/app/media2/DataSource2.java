/*
 * Contract for a media byte source. It can either hand itself to a MediaExtractor or be opened,
 * read and skipped directly, then released or closed.
 */
package app.media2;

import android.media.MediaExtractor;

import java.io.FileNotFoundException;
import java.io.IOException;

public interface DataSource2 {
    void releaseResources() throws IOException;
    void attachTo(MediaExtractor extractor) throws IOException;
    void open() throws FileNotFoundException;
    int read(byte[] buffer, int length) throws IOException;
    void skip(long n) throws IOException;
    void close();
}
