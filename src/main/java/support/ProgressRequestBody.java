package support;

import java.io.IOException;

import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Source;

/**
 * An upload body of known length and content type that tells its listener, after each written
 * block, how many bytes were sent so far and the total (UploadViewModel2.uploadToUrl's PUT; the
 * same loop as app.upload2.ProgressRequestBody, reporting bytes instead of a percentage).
 */
public final class ProgressRequestBody extends RequestBody {
    public final long length;
    public final String contentType;
    public final FileSource source;
    public final Function2<Long, Long, ?> listener;

    public ProgressRequestBody(long length, String contentType, FileSource source, Function2 listener) {
        this.length = length;
        this.contentType = contentType;
        this.source = source;
        this.listener = (Function2<Long, Long, ?>) listener;
    }

    @Override
    public long contentLength() {
        return this.length;
    }

    @Override
    public MediaType contentType() {
        return this.contentType == null ? null : MediaType.parse(this.contentType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source in = this.source.open();
        try {
            long written = 0;
            while (true) {
                long read = in.read(sink.getBuffer(), 8192L);
                if (read == -1) {
                    break;
                }
                written += read;
                sink.emitCompleteSegments();
                if (this.listener != null) {
                    this.listener.invoke(written, this.length);
                }
            }
        } finally {
            in.close();
        }
    }
}
