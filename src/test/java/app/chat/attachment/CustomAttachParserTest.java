package app.chat.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.prirerex.lite.vibe.app.ShadowMMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Decoding the custom attachments of chat messages (the parser the IM SDK start registers): a
 * message's attachment, written as the sender writes it, reads back as the same kind with its fields.
 * Keys are the hidden literals the code passes, handed back unchanged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CustomAttachParserTest {

    private final CustomAttachParser parser = new CustomAttachParser();

    @Test
    public void callRecordReadsBackWithItsDurationAndStatus() {
        MsgAttachment parsed = parser.parse("{\"tyep\":16,\"daat\":{\"content\":\"Video call\",\"duaoirnt\":65,\"cttsasllu_a\":2}}");
        assertTrue(parsed instanceof CallAttachment);
        CallAttachment call = (CallAttachment) parsed;
        assertEquals("Video call", call.getContent());
        assertFalse("an answered call", call.isRejected());

        CallAttachment again = (CallAttachment) parser.parse(call.toJson(true));
        assertEquals("Video call", again.getContent());
        assertFalse(again.isRejected());
        assertEquals(call.toJson(false), again.toJson(false));

        CallAttachment missed = (CallAttachment) parser.parse("{\"tyep\":16,\"daat\":{\"content\":\"Video call\"}}");
        assertTrue("no duration: the call was not answered", missed.isRejected());
    }

    @Test
    public void giftKindsKeepTheirOwnCode() {
        BaseAttachment2 gift = (BaseAttachment2) parser.parse("{\"tyep\":17,\"daat\":{}}");
        assertTrue(gift instanceof GiftMsgAttachment);
        assertEquals(17, gift.type);
        assertEquals(7, ((BaseAttachment2) parser.parse("{\"tyep\":7,\"daat\":{}}")).type);
        assertTrue(parser.parse("{\"tyep\":2001,\"daat\":{}}") instanceof SpecialMsgAttachment);
    }

    @Test
    public void unknownKindKeepsItsDataAndTipAndBrokenTextGivesNone() {
        MsgAttachment parsed = parser.parse("{\"tyep\":99,\"utup_oprisntps\":\"Update to see it\",\"daat\":{\"a\":1}}");
        assertTrue(parsed instanceof UnknownAttachment);
        UnknownAttachment unknown = (UnknownAttachment) parsed;
        assertEquals("Update to see it", unknown.getUnsupportedTips());
        assertEquals("the data is kept so the message can be written again", "{\"a\":1}", unknown.buildPayload().toJson());

        assertNull(parser.parse("not json"));
    }
}
