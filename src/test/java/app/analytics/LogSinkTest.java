/*
 * Checks that LogSink's warn and error calls reach Android's log under the caller's tag, with the
 * throwable folded into the error's message text.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogSinkTest {

    @Test
    public void levelsReachTheAppLogUnderTheCallersTag() {
        // Clears logs captured earlier in the same run so that only these two entries are counted.
        ShadowLog.clear();
        Logger sink = new LogSink();
        IllegalStateException failure = new IllegalStateException("x");
        sink.w("Referrer", "slow");
        sink.e("Referrer", "failed", failure);

        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("Referrer");
        assertEquals(2, items.size());
        assertEquals(Log.WARN, items.get(0).type);
        assertEquals(Log.ERROR, items.get(1).type);
        // The error text is the message, a newline, then the throwable's class name.
        assertTrue(items.get(1).msg.startsWith("failed\n" + IllegalStateException.class.getName()));
    }
}
