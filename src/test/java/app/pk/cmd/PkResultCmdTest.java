package app.pk.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.util7.ServerTimeSync;
import com.google.gson.Gson;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.prirerex.lite.vibe.app.ShadowMMKV;

/** The PK end command the room's seat holder and PK screen read: its remaining time and each side's result. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class PkResultCmdTest {

    private final Gson gson = new Gson();

    @After
    public void resetOffset() {
        ServerTimeSync.INSTANCE.setServerTimeOffset(0L);
    }

    private PkResultCmd cmd(String json) {
        return gson.fromJson(json, PkResultCmd.class);
    }

    /** No session gives 0; no end timestamp hands back pk_rest_time unchanged; a far end is capped at the rest time. */
    @Test
    public void restTimeFallsBackAndIsCappedAtRestTime() {
        assertEquals(0, cmd("{}").getRestTime());
        assertEquals(30, cmd("{\"c_info\":{\"pk_rest_time\":30}}").getRestTime());
        long nowSec = System.currentTimeMillis() / 1000;
        assertEquals(30, cmd("{\"c_info\":{\"pk_rest_time\":30,\"end_timestamp\":" + (nowSec + 100) + "}}").getRestTime());
    }

    /** A near end counts the seconds left on the server clock (local clock plus offset); a passed end goes negative. */
    @Test
    public void restTimeCountsToEndOnServerClock() {
        long nowSec = System.currentTimeMillis() / 1000;
        int left = cmd("{\"c_info\":{\"pk_rest_time\":30,\"end_timestamp\":" + (nowSec + 10) + "}}").getRestTime();
        assertTrue("left " + left, left == 10 || left == 9);
        // The server runs 20 s ahead: an end 25 s away on the local clock is about 5 s away.
        ServerTimeSync.INSTANCE.setServerTimeOffset(20_000L);
        int ahead = cmd("{\"c_info\":{\"pk_rest_time\":30,\"end_timestamp\":" + (nowSec + 25) + "}}").getRestTime();
        assertTrue("ahead " + ahead, ahead == 5 || ahead == 4);
        ServerTimeSync.INSTANCE.setServerTimeOffset(0L);
        int passed = cmd("{\"c_info\":{\"pk_rest_time\":30,\"end_timestamp\":" + (nowSec - 5) + "}}").getRestTime();
        assertTrue("passed " + passed, passed < 0);
    }

    /** Each side's score is its win field, not its score; a missing side or session gives null, and result defaults to 1. */
    @Test
    public void sideScoresReadWinOfEachSide() {
        PkResultCmd c = cmd("{\"result\":1,\"c_info\":{\"pk_result\":{"
                + "\"me\":{\"win\":2,\"score\":900,\"anchor_uid\":\"a\"},"
                + "\"target\":{\"win\":0,\"score\":100,\"anchor_uid\":\"b\"}}}}");
        assertEquals(Integer.valueOf(2), c.getMeScore());
        assertEquals(Integer.valueOf(0), c.getTargetScore());
        PkResultCmd oneSide = cmd("{\"c_info\":{\"pk_result\":{\"me\":{\"score\":3}}}}");
        assertEquals(Integer.valueOf(1), oneSide.getMeScore());
        assertNull(oneSide.getTargetScore());
        PkResultCmd none = cmd("{\"result\":3}");
        assertNull(none.getMeScore());
        assertEquals(3, none.getResult());
        assertEquals(1, cmd("{}").getResult());
    }
}
