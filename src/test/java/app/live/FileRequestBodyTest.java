package app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileRequestBodyTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writeToCopiesTheWholeFileAcrossChunks() throws Exception {
        File file = tmp.newFile("data.bin");
        byte[] bytes = new byte[20000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        Files.write(file.toPath(), bytes);
        Buffer sink = new Buffer();
        FileRequestBody body = new FileRequestBody(file);
        body.writeTo(sink);
        assertEquals(20000L, body.contentLength());
        assertEquals(okio.ByteString.of(bytes), sink.readByteString());
    }

    @Test
    public void missingFileHasZeroLengthAndFailsTheWrite() throws Exception {
        File missing = new File(tmp.getRoot(), "absent.txt");
        FileRequestBody body = new FileRequestBody(missing);
        assertEquals(0L, body.contentLength());
        Buffer sink = new Buffer();
        try {
            body.writeTo(sink);
            fail("a file that cannot be read fails the request body");
        } catch (IOException expected) {
            assertEquals(0L, sink.size());
        }
    }

    @Test
    public void smallTextFileIsWrittenVerbatim() throws Exception {
        File file = tmp.newFile("a.txt");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        Buffer sink = new Buffer();
        new FileRequestBody(file).writeTo(sink);
        assertEquals("hello", sink.readUtf8());
    }
}
