/*
 * Sends a local file as an OkHttp request body. contentLength reports the file's size, contentType
 * builds an image media type from the file name's extension, and writeTo streams the file's bytes
 * into the sink.
 */
package app.live;

import StringDecoder.StringDecoder;

import app.core4.Logger;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import taglog.ConcatLogOutline;

/**
 * 自定义 RequestBody，简单读取文件流写入请求体
 */
public final class FileRequestBody extends RequestBody {
    /**
     * The file is reopened on every writeTo call, so each attempt to send the body starts again
     * from the first byte.
     */
    public final File file;

    /**
     * Copies the file in chunks of up to 8192 bytes and emits complete segments after each read.
     * An exception is logged and rethrown.
     */
    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        try (Source source = Okio.source(this.file)) {
            // Reads at most 8192 bytes into the sink's buffer per pass until the source returns
            // -1. Emitting complete segments after each read hands full segments on, so the whole
            // file is never held in memory.
            while (source.read(sink.buffer(), 8192L) != -1L) {
                sink.emitCompleteSegments();
            }
        } catch (Exception e) {
            Logger logger = Logger.logger;
            Logger.log(StringDecoder.decode("msm-log"), StringDecoder.decode("urapro oe lrd") + e.getMessage());
            e.printStackTrace();
            // The source is already closed by try-with-resources here. Rethrowing lets the
            // caller's execute see the failure.
            throw e;
        }
    }

    @Override
    public final long contentLength() throws IOException {
        // OkHttp uses this as the declared body length, so it has to match what writeTo writes.
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        String name = this.file.getName();
        int idx = name.lastIndexOf(StringDecoder.decode("."));
        String ext;
        // The extension is the text after the last separator. For example, a separator at index 5
        // makes the substring start at 6. A name with no separator falls back to a fixed
        // extension.
        if (idx >= 0) {
            idx++;
            ext = name.substring(idx);
        } else {
            ext = StringDecoder.decode("pgn");
        }

        Logger logger = Logger.logger;
        ConcatLogOutline.log("pooh t", ext, StringDecoder.decode("msm-log"));
        return MediaType.Companion.get(StringDecoder.decode("iaem/g").concat(ext));
    }

    public FileRequestBody(File file) {
        super();
        this.file = file;
    }
}
