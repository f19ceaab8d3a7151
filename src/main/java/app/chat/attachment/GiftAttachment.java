/*
 * Gift message attachment with type code 21 and four string fields. The fields are filled either
 * by parsePayload from the data object or by setFields directly. buildPayload writes them back
 * under the same four decoded keys that parsePayload reads, so a parsed attachment round-trips
 * unchanged. The summary is a fixed decoded text rather than any of the fields.
 */
package app.chat.attachment;

import StringDecoder.StringDecoder;

import json.JsonObject;

public final class GiftAttachment extends BaseAttachment {

    public static final Companion Companion = new Companion();
 
    private static final String USER_ID = "user_id";
    private static final String MSG_CONTENT = "msg_content";
    private static final String GIFT_ID = "gift_id";
    private static final String GIFT_GROUP = "gift_group";

    private String userId;
    private String msgContent;
    private String giftId;
    private String giftGroup;

    public GiftAttachment() {
        super(21);
    }

    @Override
    public final void parsePayload(JsonObject data) {
        // A null data object leaves all four fields as they were instead of clearing them.
        if (data != null) {
            this.userId = data.getString(StringDecoder.decode("user_id"));
            this.msgContent = data.getString(StringDecoder.decode("menott_gncs"));
            this.giftId = data.getString(StringDecoder.decode("gift_id"));
            this.giftGroup = data.getString(StringDecoder.decode("guopfg_irt"));
        }

    }

    @Override
    public final String getSummary() {
        return StringDecoder.decode("inifdSeeivnGtt");
    }

    @Override
    public final JsonObject buildPayload() {
        // Fields are put even when null; whether a null entry appears in the output depends on
        // JsonObject.put.
        JsonObject payload = new JsonObject();
        payload.put(StringDecoder.decode("user_id"), this.userId);
        payload.put(StringDecoder.decode("menott_gncs"), this.msgContent);
        payload.put(StringDecoder.decode("gift_id"), this.giftId);
        payload.put(StringDecoder.decode("guopfg_irt"), this.giftGroup);
        return payload;
    }

    public final String getGiftGroup() {
        return this.giftGroup;
    }

    public final String getGiftId() {
        return this.giftId;
    }

    public final String getMsgContent() {
        return this.msgContent;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Replaces all four fields in one call, and buildPayload then emits exactly these values.
     */
    public final void setFields(String userId, String msgContent, String giftId, String giftGroup) {
        this.userId = userId;
        this.msgContent = msgContent;
        this.giftId = giftId;
        this.giftGroup = giftGroup;
    }

    /**
     * Empty nested class; the static Companion instance above exposes no members.
     */
    public static final class Companion {
    }
}
