package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import app.context5.AppContextHolder2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The quality the upload's video compression asks for: 184320 bytes a second is full quality, more lowers it in proportion, within 4..100. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCompressorTest {

    private static int quality(VideoCompressor compressor, long durationMs, long bytes) {
        compressor.startCompression(durationMs, bytes, "/sdcard/clip.mp4");
        return compressor.config.targetPercent;
    }

    @Test
    public void qualityFollowsBitrateWithinBounds() {
        AppContextHolder2.init(RuntimeEnvironment.getApplication());
        VideoCompressor compressor = new VideoCompressor(RuntimeEnvironment.getApplication());
        assertNotNull(compressor.compressor);

        assertEquals(100, quality(compressor, 10_000, 1_843_200));   // 184320 B/s
        assertEquals(10, quality(compressor, 10_000, 18_432_000));   // ten times that
        assertEquals(25, quality(compressor, 4_000, 2_949_120));     // 737280 B/s
        assertEquals(4, quality(compressor, 10_000, 1_000_000_000)); // floor
        assertEquals(100, quality(compressor, 10_000, 1_000));       // ceiling, never above full
        assertEquals("/sdcard/clip.mp4", compressor.config.videoUri);
    }
}
