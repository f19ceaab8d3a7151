/*
 * Drives MessageMonitor.CallbackWrapper directly with Messages and counts how often a registered
 * listener fires. The wrapper depends on three static values: TraceCore.status, the hasDispatched
 * flag and the listener list. setUp saves the status, clears the flag and adds the counting
 * listener, and tearDown restores all three, so no flag or listener leaks into the next test. With
 * status 1, a message whose what is 100, 113 or 114 dispatches once. With status 0 nothing is
 * inspected. The wrapper's result is the wrapped callback's answer, or false when there is none.
 */
package app.monitor2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import app.looper.monitor.TraceCore;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageMonitorTest {
    private final AtomicInteger calls = new AtomicInteger();
    /**
     * Each listener call increments the counter, so calls equals the number of dispatches.
     */
    private final MessageMonitor.MonitorListener listener = calls::incrementAndGet;
    private int savedStatus;

    @Before
    public void setUp() {
        savedStatus = TraceCore.status;
        MessageMonitor.CallbackWrapper.hasDispatched = false;
        MessageMonitor.listeners.add(listener);
    }

    @After
    public void tearDown() {
        TraceCore.status = savedStatus;
        MessageMonitor.listeners.remove(listener);
        MessageMonitor.CallbackWrapper.hasDispatched = false;
    }

    private static Message msg(int what) {
        Message m = Message.obtain();
        m.what = what;
        return m;
    }

    @Test
    public void firstSystemMessageDispatchesOnlyOnce() {
        TraceCore.status = 1;
        MessageMonitor.CallbackWrapper wrapper = new MessageMonitor.CallbackWrapper(null);
        wrapper.handleMessage(msg(100));
        // The second 100 is ignored because the first one set hasDispatched, so the count stays at
        // 1.
        wrapper.handleMessage(msg(100));
        assertEquals(1, calls.get());
        assertTrue(MessageMonitor.CallbackWrapper.hasDispatched);
    }

    @Test
    public void messages113And114AlsoDispatchButOthersDoNot() {
        TraceCore.status = 1;
        MessageMonitor.CallbackWrapper wrapper = new MessageMonitor.CallbackWrapper(null);
        wrapper.handleMessage(msg(42));
        assertEquals(0, calls.get());
        wrapper.handleMessage(msg(114));
        assertEquals(1, calls.get());
        // The flag is cleared by hand so that 113 can dispatch. Without this, 113 would be
        // swallowed and the count would stay at 1.
        MessageMonitor.CallbackWrapper.hasDispatched = false;
        wrapper.handleMessage(msg(113));
        assertEquals(2, calls.get());
    }

    @Test
    public void statusBelowOneSkipsInspection() {
        TraceCore.status = 0;
        // With status 0, even message 100 reaches no listener and leaves the flag false.
        new MessageMonitor.CallbackWrapper(null).handleMessage(msg(100));
        assertEquals(0, calls.get());
        assertFalse(MessageMonitor.CallbackWrapper.hasDispatched);
    }

    @Test
    public void resultComesFromTheDelegateOrIsFalseWithoutOne() {
        TraceCore.status = 0;
        assertTrue(new MessageMonitor.CallbackWrapper(m -> true).handleMessage(msg(1)));
        assertFalse(new MessageMonitor.CallbackWrapper(m -> false).handleMessage(msg(1)));
        // A null delegate gives false.
        assertFalse(new MessageMonitor.CallbackWrapper(null).handleMessage(msg(1)));
    }
}
