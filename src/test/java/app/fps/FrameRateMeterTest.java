package app.fps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The slow-frame meter of the beauty video node: threshold, one report a full window, reset. */
public class FrameRateMeterTest {

    private final List<long[]> reports = new ArrayList<>();

    private FrameRateMeter meter(int fps) {
        FrameRateMeter meter = new FrameRateMeter(fps);
        meter.reporter = (count, avg, max) -> reports.add(new long[]{count, avg, max});
        return meter;
    }

    /** Ends one frame that took about lastedMs. */
    private static void frame(FrameRateMeter meter, long lastedMs) {
        meter.start();
        meter.startTime -= lastedMs;
        meter.stop();
    }

    /** Only frames longer than one frame interval count; the window reports once, when full, with count, mean and max. */
    @Test
    public void fullWindowReportsSlowFramesOnly() {
        FrameRateMeter meter = meter(1); // window 60 frames, slow above 1000 ms
        for (int i = 0; i < 57; i++) frame(meter, 0);
        frame(meter, 1500);
        frame(meter, 3500);
        assertTrue(reports.isEmpty());
        frame(meter, 0);
        assertEquals(1, reports.size());
        long[] r = reports.get(0);
        assertEquals(2, r[0]);
        assertTrue("avg " + r[1], r[1] >= 2500 && r[1] < 2600);
        assertTrue("max " + r[2], r[2] >= 3500 && r[2] < 3600);
    }

    /** After a report the counters start again: a window with no slow frames reports nothing. */
    @Test
    public void windowResetsAndQuietWindowIsSilent() {
        FrameRateMeter meter = meter(1);
        frame(meter, 5000);
        for (int i = 0; i < 59; i++) frame(meter, 0);
        assertEquals(1, reports.size());
        for (int i = 0; i < 60; i++) frame(meter, 0);
        assertEquals(1, reports.size());
        assertEquals(0, meter.count);
        assertEquals(0, meter.samplesInWindow);
    }
}
