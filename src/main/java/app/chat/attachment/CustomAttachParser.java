/*
 * Turns a raw attachment JSON string into a typed attachment object. It parses the envelope, reads
 * an integer type code and a nested data object, then picks the attachment class for that code. It
 * then passes the data object to that attachment's parsePayload. Code 2001 and codes 1 through 23
 * map to fixed classes. Any other code yields an UnknownAttachment that carries a tip text taken
 * from the envelope. Exceptions from parsing or from parsePayload are logged, and the method
 * returns whatever attachment exists at that point, which may be null.
 */
package app.chat.attachment;

import StringDecoder.StringDecoder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import json.JsonObject;
import json.JsonParser;

import app.core4.Logger;

/**
 * CustomAttachParser
 */

public final class CustomAttachParser implements MsgAttachmentParser {

    private static final String TAG = "CustomAttachParser";

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    /**
     * If the envelope itself cannot be parsed, or the type cannot be read, the outer catch returns
     * null because no attachment has been created yet.
     */
    @Override
    public final MsgAttachment parse(String json) {
        BaseAttachment attachment = null;
        try {
            JsonObject root = JsonParser.parse(json);
            int type = root.getInt(StringDecoder.decode("tyep"));
            JsonObject data;
            try {
                data = root.getJsonObject(StringDecoder.decode("daat"));
            } catch (Exception e) {
                // A failure while reading the data field yields no attachment and is not logged
                return null;
            }

            // 2001 is tested before the switch because it lies outside the 1 to 23 range the cases
            // cover. For example, 2001 builds a SpecialMsgAttachment and 12 builds a
            // CardAttachment.
            if (type == 2001) {
                attachment = new SpecialMsgAttachment();
            } else {
                switch (type) {
                    case 1:
                        attachment = new NetCallBillAttachment();
                        break;
                    case 2:
                        attachment = new TextMessageAttachment();
                        break;
                    case 3:
                        attachment = new ExpiringRefAttachment();
                        break;
                    case 4:
                        attachment = new CallMessage();
                        break;
                    case 5:
                        attachment = new CallRecord();
                        break;
                    case 6:
                        attachment = new CallInviteAttachment();
                        break;
                    case 7:
                        // GiftMsgAttachment serves both code 7 and code 17; the two are told apart
                        // only by the code passed to its constructor.
                        attachment = new GiftMsgAttachment(7);
                        break;
                    case 8:
                        attachment = new FollowAttachment();
                        break;
                    case 9:
                        attachment = new GiftWinMessage();
                        break;
                    case 10:
                        attachment = new LiveRoomAttachment();
                        break;
                    case 11:
                        attachment = new UserInfoAttachment();
                        break;
                    case 12:
                        attachment = new CardAttachment();
                        break;
                    case 13:
                        attachment = new MomentAttachment();
                        break;
                    case 14:
                        // DefaultAttachment and FallbackAttachment take their code from the
                        // constructor, so the same classes could back other codes too.
                        attachment = new DefaultAttachment(14);
                        break;
                    case 15:
                        attachment = new OnlineStatusAttachment(LiveUserData.Done, 0L, null);
                        break;
                    case 16:
                        attachment = new CallAttachment();
                        break;
                    case 17:
                        attachment = new GiftMsgAttachment(17);
                        break;
                    case 18:
                        attachment = new HintAttachment();
                        break;
                    case 19:
                        attachment = new FallbackAttachment(19);
                        break;
                    case 20:
                        attachment = new OwnerNickAttachment();
                        break;
                    case 21:
                        attachment = new GiftAttachment();
                        break;
                    case 22:
                        attachment = new DeeplinkAttachment();
                        break;
                    case 23:
                        attachment = new GroupInviteAttachment();
                        break;
                    default:
                        // Unknown types fall back to an attachment showing the unsupported-message tip
                        UnknownAttachment unknown = new UnknownAttachment();
                        // The tip is read from the envelope root, not from the data object, so it
                        // is set even when the data object is null.
                        unknown.setUnsupportedTips(root.getString(StringDecoder.decode("utup_oprisntps")));
                        attachment = unknown;
                        Logger.log(StringDecoder.decode("CtetrctrhAmaasuPos"),
                                StringDecoder.decode("f rspapseke,loebdysguanttl:em apu  c") + type + StringDecoder.decode(" json: ") + json);
                        break;
                }
            }

            // With a null data object parsePayload is skipped, and the attachment keeps only its
            // constructor defaults.
            if (data != null) {
                // attachment cannot be null here, because every branch above assigns it before
                // reaching this line.
                attachment.parsePayload(data);
            }

            return attachment;
        } catch (Exception e) {
            String message = StringDecoder.decode("jno=s") + json + StringDecoder.decode(",error=") + e;
            Logger.INSTANCE.e(StringDecoder.decode("CtetrctrhAmaasuPos"), message);
            return attachment;
        }
    }

}
