package app.audio3;

import static org.junit.Assert.assertEquals;

import app.bufferpool.DirectBufferPool;
import app.format.AudioFormatInfo;
import app.state.FormatInfo;
import audio.sync.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trimming a PCM buffer to the time window. */
@RunWith(RobolectricTestRunner.class)
public class OverlapFilterTest {

    /** A buffer over both window edges keeps only the window: size and duration lose head and tail. */
    @Test
    public void bufferOverBothEdgesKeepsOnlyTheWindow() {
        FormatInfo pcm = new FormatInfo(FormatInfo.MediaKind.AUDIO, FormatInfo.SubType.PCM_DATA,
                new AudioFormatInfo(AudioFormatInfo.SampleFormat.PCM_16_BIT, 48000, 2), null);
        OverlapFilter filter = new OverlapFilter("trim", Direction.Kind.UP_STREAM);
        filter.inputPin.format = pcm;
        filter.setWindow(new Timestamp(5_000_000L), new Timestamp(20_000_000L));
        // 0 to 30 ms of 48 kHz 16-bit stereo: 5760 bytes
        DirectBufferPool.DirectBuffer buffer = new DirectBufferPool.DirectBuffer(new DirectBufferPool(), pcm, 5760);
        buffer.prepare();
        buffer.setFlags(5760);
        buffer.setPresentationTime(new Timestamp(0L));
        buffer.setDuration(new Timestamp(30_000_000L));

        filter.processBuffer(buffer);

        assertEquals(5_000_000L, buffer.getPresentationTime().nanos);
        assertEquals(15_000_000L, buffer.getDuration().nanos);
        assertEquals(2880, buffer.getSize());
    }
}
