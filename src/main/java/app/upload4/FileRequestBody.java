/*
 * Streams a file's bytes as an OkHttp request body, reporting the file's length as its content
 * length and giving no media type.
 */
package app.upload4;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class FileRequestBody extends RequestBody {
    public final File file;

    public FileRequestBody(File file) {
        this.file = file;
    }

    @Override
    public final long contentLength() throws IOException {
        return file.length();
    }

    @Override
    public final MediaType contentType() {
        return null;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        try (Source source = Okio.source(file)) {
            // Copies in chunks of at most 8192 bytes until read returns -1 at end of file;
            // emitting complete segments after each chunk keeps the buffered data bounded.
            long read = source.read(sink.buffer(), 8192L);
            while (read != -1) {
                sink.emitCompleteSegments();
                read = source.read(sink.buffer(), 8192L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrows after printing so the caller still sees the failure.
            throw e;
        }
    }
}
