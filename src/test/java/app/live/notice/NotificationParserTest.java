package app.live.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import StringDecoder.StringDecoder;
import app.pk.cmd.PkResultCmd;
import app.pk.cmd.PkStatusCmd;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.LevelUpdateCmd;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The custom-notification parse the IM observer hands every payload to: which command class each
 * id builds, and the inputs that end in null (the observer then reports and drops the payload).
 * The id is given under the key exactly as the parser reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class NotificationParserTest {

    private static final String ID_KEY = StringDecoder.decode("cdimd_");

    private static String withId(String id, String rest) {
        return "{\"" + ID_KEY + "\":" + id + (rest.isEmpty() ? "" : "," + rest) + "}";
    }

    /**
     * Malformed text, text that is not a JSON object, a missing id, and an id that is not a number
     * all give null instead of throwing.
     */
    @Test
    public void unreadableTextOrIdGivesNull() {
        assertNull(NotificationParser.parseCmd("{not json"));
        assertNull(NotificationParser.parseCmd("[1]"));
        assertNull(NotificationParser.parseCmd("{\"result\":1}"));
        assertNull(NotificationParser.parseCmd(withId("\"abc\"", "")));
        assertNull(NotificationParser.parseCmd(withId("null", "")));
    }

    /** The id picks the class and the whole object fills it; a numeric string id routes the same way. */
    @Test
    public void idRoutesToItsCommandClass() {
        NotificationCmd end = NotificationParser.parseCmd(withId(
                String.valueOf(AuditScene.PKRoomEnd.getType()), "\"result\":3,\"err_msg\":\"e\""));
        assertSame(PkResultCmd.class, end.getClass());
        assertEquals(3, ((PkResultCmd) end).getResult());
        assertEquals("e", ((PkResultCmd) end).getErrMsg());
        NotificationCmd match = NotificationParser.parseCmd(withId(
                "\"" + AuditScene.AnchorPKMatchResult.getType() + "\"", "\"result\":2"));
        assertSame(PkStatusCmd.class, match.getClass());
        assertEquals(2, ((PkStatusCmd) match).getResult());
        // Anchor and user level updates both build the level command.
        assertTrue(NotificationParser.parseCmd(withId(String.valueOf(AuditScene.AnchorLevelUpdate.getType()), ""))
                instanceof LevelUpdateCmd);
        assertTrue(NotificationParser.parseCmd(withId(String.valueOf(AuditScene.UserLevelUpdate.getType()), ""))
                instanceof LevelUpdateCmd);
    }

    /** An id no branch knows builds the plain command carrying that id, so the observer can still tell it apart. */
    @Test
    public void unknownIdGivesPlainCommandWithThatId() {
        NotificationCmd cmd = NotificationParser.parseCmd(withId("9999", "\"result\":1"));
        assertSame(NotificationCmd.class, cmd.getClass());
        assertEquals(9999, cmd.getCmdId());
    }
}
