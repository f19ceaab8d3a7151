/*
 * Uses Robolectric's ShadowLog to check that Logger's static methods write to android.util.Log
 * under the given tag, or under DEFAULT_TAG when the tag is null. It also checks that getReports
 * returns "level/tag: message" lines joined by newlines, capped at MAX_REPORT_LINES with the
 * oldest lines dropped.
 */
package app.core4;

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

    @Test
    public void linesGoToAndroidLogUnderTheCallersTagOrTheDefault() {
        ShadowLog.clear();
        Logger.e("Pay", "failed");
        Logger.d(null, "no tag");
        List<ShadowLog.LogItem> items = ShadowLog.getLogs();
        assertEquals("Pay", items.get(0).tag);
        assertEquals(Log.ERROR, items.get(0).type);
        assertEquals(Logger.DEFAULT_TAG, items.get(1).tag);
        assertTrue(Logger.getReports().endsWith("D/Logger: no tag"));
    }

    @Test
    public void reportsKeepOnlyTheLatestLines() {
        for (int i = 0; i < Logger.MAX_REPORT_LINES + 5; i++) {
            Logger.i("T", "line " + i);
        }
        String[] lines = Logger.getReports().split("\n");
        assertEquals(Logger.MAX_REPORT_LINES, lines.length);
        assertEquals("I/T: line " + (Logger.MAX_REPORT_LINES + 4), lines[lines.length - 1]);
    }
}
