package traffic.stats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import traffic.model.TrafficDetail;

@RunWith(RobolectricTestRunner.class)
public class TrafficTraceTest {

    /** Two windows under one key before a drain: the drained record holds the bytes of both. */
    @Test
    public void drainerWindowsAddUp() {
        TotalsTrafficDrainer.records.clear();
        TotalsTrafficDrainer.lastTxBytes = 0;
        TotalsTrafficDrainer.lastRxBytes = 0;

        new TrafficTraceRunnable(1000, 1, "rtc", 4000).run();
        new TrafficTraceRunnable(1500, 1, "rtc", 9000).run();

        TrafficDetail detail = TotalsTrafficDrainer.instance.drainAll().get("rtc");
        assertEquals(1500, detail.txBytes);
        assertEquals(9000, detail.rxBytes);
        assertEquals(2, detail.count);
    }

    /** The same for the tracker's windows. */
    @Test
    public void trackerWindowsAddUp() {
        TotalsTrafficTracker.records.clear();
        TotalsTrafficTracker.lastTxBytes = 0;
        TotalsTrafficTracker.lastRxBytes = 0;

        new TrafficTraceTask(1000, 1, "im", 4000).run();
        new TrafficTraceTask(1500, 1, "im", 9000).run();

        TrafficDetail detail = TotalsTrafficTracker.records.get("im");
        assertEquals(1500, detail.txBytes);
        assertEquals(9000, detail.rxBytes);
        assertEquals(2, detail.count);
    }
}
