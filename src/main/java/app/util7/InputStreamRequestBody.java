/*
 * OkHttp request body that copies a captured InputStream into the request sink in 8192-byte
 * chunks. The media type is parsed from a captured string each time contentType is asked for.
 * Because the length is reported as unknown, OkHttp cannot send a fixed Content-Length for it.
 */
package app.util7;

import java.io.IOException;
import java.io.InputStream;

import app.core4.Logger;
import StringDecoder.StringDecoder;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

// Streams an InputStream as an uploadable request body, copying in 8 KiB chunks to the HTTP sink.
public final class InputStreamRequestBody extends RequestBody {
    public final String $contentTypeValue;
    public final InputStream $stream;

    public InputStreamRequestBody(InputStream inputStream, String str) {
        super();
        this.$contentTypeValue = str;
        this.$stream = inputStream;
    }

    @Override
    public final long contentLength() throws IOException {
        // -1 tells OkHttp the length is unknown.
        return -1L;
    }

    @Override
    public final MediaType contentType() {
        MediaType.Companion companion = MediaType.Companion;
        String str = this.$contentTypeValue;
        // MediaType.get throws on a malformed string, so the captured value must be a valid media
        // type.
        return MediaType.Companion.get(str);
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        try {
            byte[] bArr = new byte[8192];
            while (true) {
                int readResult = this.$stream.read(bArr);
                // read returns -1 only at end of stream; a read of 0 bytes writes nothing and
                // loops again.
                if (readResult == -1) {
                    return;
                }
                bufferedSink.write(bArr, 0, readResult);
            }
        }
        catch (Exception e) {
            Logger.INSTANCE.d(StringDecoder.decode("UitlldapUo"), StringDecoder.decode("urapro oe lrd") + e.getMessage());
            e.printStackTrace();
            // The error is logged and rethrown, so the HTTP call still fails with it.
            throw e;
        }
    }
}
