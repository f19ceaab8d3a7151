package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    /**
     * The back end is the one AppJoint routes LogProvider to (app.log.AppLogProvider): every level
     * reaches android.util.Log under the caller's tag, the throwable's stack trace included.
     */
    @Test
    public void levelsReachTheBackEndThatAppJointRoutes() {
        ShadowLog.clear();
        IllegalStateException boom = new IllegalStateException("boom");

        Logger.INSTANCE.d("Tag", "two");
        Logger.INSTANCE.e("Tag", "six", boom);

        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("Tag");
        assertEquals(2, items.size());
        assertEquals(Log.DEBUG, items.get(0).type);
        assertEquals("two", items.get(0).msg);
        assertEquals(Log.ERROR, items.get(1).type);
        assertTrue(items.get(1).msg.startsWith("six\n"));
        assertTrue(items.get(1).msg.contains("boom"));
    }
}
