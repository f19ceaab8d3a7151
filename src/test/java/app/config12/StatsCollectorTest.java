package app.config12;

import static org.junit.Assert.assertEquals;

import app.stats2.RequestStats;

import com.prirerex.lite.vibe.app.ShadowMMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * How the request stats are counted per API key before a flush sends them: one outcome per call
 * (success before failure before error) and the call's time in its bucket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class StatsCollectorTest {

    @Before
    public void setUp() {
        StatsCollector.Companion.getPendingStats().clear();
    }

    private static RequestStats stats(String key) {
        return StatsCollector.Companion.getPendingStats().get(key);
    }

    @Test
    public void oneOutcomePerCallWithSuccessFirst() {
        StatsCollector.Companion.recordStats("user/info", true, true, true, 10L);
        StatsCollector.Companion.recordStats("user/info", null, true, true, 10L);
        StatsCollector.Companion.recordStats("user/info", false, false, true, 10L);

        RequestStats s = stats("user/info");
        assertEquals(1, s.getSumSucc());
        assertEquals(1, s.getSumFail());
        assertEquals(1, s.getSumError());
        assertEquals(3, s.getPageViews());
    }

    @Test
    public void timesFallInTheirBucketsWithInclusiveUpperBounds() {
        long[] times = {0L, 200L, 201L, 500L, 1000L, 2000L, 5000L, 5001L, -1L};
        for (long t : times) {
            StatsCollector.Companion.recordStats("feed", true, null, null, t);
        }
        RequestStats s = stats("feed");
        assertEquals(2, s.getSumRt200());
        assertEquals(2, s.getSumRt500());
        assertEquals(1, s.getSumRt1000());
        assertEquals(1, s.getSumRt2000());
        assertEquals(1, s.getSumRt5000());
        assertEquals(2, s.getSumRtmore());
    }
}
