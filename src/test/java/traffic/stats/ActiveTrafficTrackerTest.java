/*
 * Checks ActiveTrafficTracker.drainActive. A record with count 2 is returned and removed from the
 * shared map, while a record left at its default count stays there for the next drain.
 */
package traffic.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import traffic.model.ActiveTrafficDetail;

@RunWith(RobolectricTestRunner.class)
public class ActiveTrafficTrackerTest {

    /** Only records with a positive count are drained; the others stay for the next window. */
    @Test
    public void drainActiveTakesCountedRecordsOnly() {
        // records is static and shared across tests, so it is emptied first; idle keeps its
        // default count.
        ActiveTrafficTracker.records.clear();
        ActiveTrafficDetail counted = new ActiveTrafficDetail();
        counted.count = 2;
        ActiveTrafficDetail idle = new ActiveTrafficDetail();
        ActiveTrafficTracker.records.put("im", counted);
        ActiveTrafficTracker.records.put("rtc", idle);

        Map<String, ActiveTrafficDetail> drained = ActiveTrafficTracker.INSTANCE.drainActive();

        assertEquals(1, drained.size());
        assertSame(counted, drained.get("im"));
        assertEquals(1, ActiveTrafficTracker.records.size());
        assertSame(idle, ActiveTrafficTracker.records.get("rtc"));
        // After the first drain no counted record is left, so a second drain returns an empty map.
        assertTrue(ActiveTrafficTracker.INSTANCE.drainActive().isEmpty());
    }
}
