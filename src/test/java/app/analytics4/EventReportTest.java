package app.analytics4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.HandlerThread;

import app.stats4.StatsHandler;
import app.stats4.StatsHolder;
import app.stats4.StatsManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import log.api.Analytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import store.Item;

/**
 * A screen's stats event as the upload presenter sends it (an EventBuilder with its parameters,
 * reported through Analytics.EventDispatcher): it reaches the stats thread, waits in this
 * process's buffer, and after the save delay (30 s without statistics settings) is kept as one
 * batch record holding the event's name and parameters.
 *
 * The job stops there: nothing in the app installs the statistics settings (AppContext's
 * SyncSettings: report host and path) or marks the statistics as started, so the record is never
 * written to the database and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class EventReportTest {

    private StatsHandler stopped;
    private HandlerThread thread;

    /**
     * The stats thread is one for the whole process: screen tests that ran before may have stopped
     * it (ScreenTestSupport.stopStatsPipeline), so the manager then gets a running one for this
     * test, and the stopped one back afterwards.
     */
    @Before
    public void runStatsThread() {
        StatsManager manager = StatsManager.InstanceHolder.getInstance();
        if (!manager.handler.getLooper().getThread().isAlive() || !manager.handler.post(() -> { })) {
            stopped = manager.handler;
            thread = new HandlerThread(EventReportTest.class.getSimpleName());
            thread.start();
            ReflectionHelpers.setField(manager, "handler", new StatsHandler(thread.getLooper()));
        }
    }

    @After
    public void restoreStatsThread() {
        if (thread != null) {
            ReflectionHelpers.setField(StatsManager.InstanceHolder.getInstance(), "handler", stopped);
            thread.quitSafely();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Wakes the stats thread, so it sees the messages the advanced clock made due.
            StatsManager.InstanceHolder.getInstance().handler.post(() -> { });
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean buffered(String action) {
        try {
            for (Map<String, String> event : new ArrayList<>(StatsHolder.INSTANCE.getBuffer())) {
                if (action.equals(event.get("atocni"))) {
                    return true;
                }
            }
        } catch (ConcurrentModificationException e) {
            // The stats thread changed the buffer meanwhile: asked again on the next round.
        }
        return false;
    }

    private static Map<String, String> saved(String action) {
        for (Item record : new ArrayList<>(StatsHolder.INSTANCE.getPendingRecords())) {
            List<Map<String, String>> batch = new Gson().fromJson(record.data,
                    new TypeToken<List<Map<String, String>>>() { }.getType());
            for (Map<String, String> event : batch) {
                if (action.equals(event.get("atocni"))) {
                    return event;
                }
            }
        }
        return null;
    }

    @Test
    public void reportedEventIsKeptAsABatchRecordAfterTheSaveDelay() throws Exception {
        EventBuilder ed = new EventBuilder("upload_event");
        ed.putParam("size", "2048");
        Analytics.EventDispatcher.report(ed, false, 3);

        // The stats thread takes the event into its buffer, then saves the buffer once the delay
        // is up.
        waitFor(() -> buffered("upload_event"));
        // The thread schedules the save after it buffered the event: the clock moves on once it
        // has handled the event.
        CountDownLatch handled = new CountDownLatch(1);
        StatsManager.InstanceHolder.getInstance().handler.post(handled::countDown);
        assertTrue(handled.await(10, TimeUnit.SECONDS));
        assertNull(saved("upload_event"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        waitFor(() -> saved("upload_event") != null);

        assertEquals("2048", saved("upload_event").get("size"));
        assertFalse(buffered("upload_event"));
    }
}
