package audio.wav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.status.ExtendedCodes;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The WAV header parser the raw file source opens files with: chunk layout, fmt extension skip,
 * data offset, and the too-short / no-samples / not-RIFF rejections. The id checks after RIFF
 * compare with hidden strings, so a real file stops there; its header is parsed before them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WavReaderTest {

    private final WavReader reader = new WavReader();
    private File file;

    @After
    public void close() throws Exception {
        if (reader.file != null) reader.file.close();
        if (file != null) file.delete();
    }

    /** A RIFF/WAVE file: 16-bit stereo 48 kHz PCM, an fmt chunk of fmtSize bytes, then dataBytes samples. */
    private String wav(String riff, int fmtSize, int dataBytes) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(12 + 8 + fmtSize + 8 + dataBytes).order(ByteOrder.LITTLE_ENDIAN);
        b.put(riff.getBytes(StandardCharsets.US_ASCII)).putInt(b.capacity() - 8).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(fmtSize)
                .putShort((short) 1).putShort((short) 2).putInt(48000).putInt(192000).putShort((short) 4).putShort((short) 16);
        if (fmtSize > 16) {
            b.putShort((short) (fmtSize - 18));
            b.position(b.position() + fmtSize - 18);
        }
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataBytes);
        file = File.createTempFile("wav", ".wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file.getPath();
    }

    @Test
    public void canonicalHeaderParsedAndStreamAtFirstSample() throws Exception {
        reader.open(wav("RIFF", 16, 400));
        WavHeader h = reader.header;
        assertNotNull(h);
        assertEquals(16, h.fmtSize);
        assertEquals(1, h.formatTag);
        assertEquals(2, h.channels);
        assertEquals(48000, h.sampleRate);
        assertEquals(4, h.blockAlign);
        assertEquals(16, h.bitsPerSample);
        assertEquals("data", new String(h.dataId, StandardCharsets.US_ASCII));
        assertEquals(400, h.dataSize);
        assertEquals(44, h.dataOffset);
        assertEquals(44, reader.file.getChannel().position());
    }

    /** An fmt chunk with an extension: its size field and bytes are skipped before the data chunk. */
    @Test
    public void fmtExtensionSkipped() throws Exception {
        reader.open(wav("RIFF", 22, 8));
        WavHeader h = reader.header;
        assertEquals("data", new String(h.dataId, StandardCharsets.US_ASCII));
        assertEquals(8, h.dataSize);
        assertEquals(12 + 8 + 22 + 8, h.dataOffset);
    }

    @Test
    public void rejections() throws Exception {
        // shorter than the 44-byte header
        file = File.createTempFile("wav", ".wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[43]);
        }
        assertSame(ExtendedCodes.PRIMARY, reader.open(file.getPath()));
        assertNull(reader.header);
        reader.file.close();
        file.delete();
        // a whole header but no sample after it
        assertSame(ExtendedCodes.PRIMARY, reader.open(wav("RIFF", 16, 0)));
        assertNull(reader.header);
        reader.file.close();
        file.delete();
        // not a RIFF file
        assertSame(ExtendedCodes.SECONDARY, reader.open(wav("RIFX", 16, 4)));
    }
}
