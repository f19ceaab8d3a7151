/*
 * Registers a pending callback under a request id, feeds the bridge a reply for that id, and
 * checks that the callback gets the reply's data and is then removed.
 */
package app.bridge3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page's reply to a request the bridge sent completes that request's callback, once. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeReplyTest {

    @Test
    public void replyCompletesPendingCallbackAndRemovesIt() throws Exception {
        // The handler for requests from the page does nothing; only replies matter here.
        JsBridge bridge = new JsBridge(null, (data, callback) -> { });
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Map<String, ?>> received = new AtomicReference<>();
        bridge.getCallbacks().put("r1", data -> {
            received.set(data);
            done.countDown();
            return Unit.INSTANCE;
        });

        bridge.dispatchMessages("[{\"id\":\"r1\",\"type\":\"reps\",\"data\":{\"ok\":\"yes\"}}]");

        // Waits on a latch because the callback may run on another thread.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("yes", received.get().get("ok"));
        // Removal may happen after the callback fires, so this polls up to 50 times, 20 ms apart,
        // for about one second.
        for (int i = 0; i < 50 && bridge.getCallbacks().containsKey("r1"); i++) {
            Thread.sleep(20);
        }
        assertFalse(bridge.getCallbacks().containsKey("r1"));
    }
}
