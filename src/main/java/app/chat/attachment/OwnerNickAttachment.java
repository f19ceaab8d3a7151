/*
 * Attachment with type code 20 that carries a user id, two nickname strings and message text.
 * parsePayload reads these from the data object, and setFields assigns them directly. buildPayload
 * writes them back under the same decoded keys, so a parsed or set attachment serialises to
 * matching data. Two of its keys are the same decoded literals that GiftAttachment and
 * UserInfoAttachment use for their user id and content.
 */
package app.chat.attachment;

import StringDecoder.StringDecoder;

import json.JsonObject;

public final class OwnerNickAttachment extends BaseAttachment {

    public static final Companion Companion = new Companion();

    private static final String USER_ID = "user_id";
    private static final String USER_NICKNAME = "user_nickname";
    private static final String OWNER_NICKNAME = "owner_nickname";
    private static final String MSG_CONTENT = "msg_content";

    private String userId;
    private String userNickName;
    private String ownerNickName;
    private String msgContent;

    public OwnerNickAttachment() {
        super(20);
    }

    @Override
    public final void parsePayload(JsonObject data) {
        // A null data object leaves the four fields as they were.
        if (data != null) {
            this.userId = data.getString(StringDecoder.decode("user_id"));
            this.userNickName = data.getString(StringDecoder.decode("uk_smaercienn"));
            this.ownerNickName = data.getString(StringDecoder.decode("ocemkn_ianwnre"));
            this.msgContent = data.getString(StringDecoder.decode("menott_gncs"));
        }

    }

    @Override
    public final String getSummary() {
        // The summary is a fixed decoded text; it does not depend on the nicknames or the content.
        return StringDecoder.decode("ctrosMgtubnei");
    }

    @Override
    public final JsonObject buildPayload() {
        // Keys are written in the same order they are read, and null fields are passed through
        // unchanged.
        JsonObject payload = new JsonObject();
        payload.put(StringDecoder.decode("user_id"), this.userId);
        payload.put(StringDecoder.decode("uk_smaercienn"), this.userNickName);
        payload.put(StringDecoder.decode("ocemkn_ianwnre"), this.ownerNickName);
        payload.put(StringDecoder.decode("menott_gncs"), this.msgContent);
        return payload;
    }

    public final String getMsgContent() {
        return this.msgContent;
    }

    public final String getOwnerNickName() {
        return this.ownerNickName;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserNickName() {
        return this.userNickName;
    }

    /**
     * Overwrites all four fields at once, and buildPayload reflects the new values.
     */
    public final void setFields(String userId, String userNickName, String ownerNickName, String msgContent) {
        this.userId = userId;
        this.userNickName = userNickName;
        this.ownerNickName = ownerNickName;
        this.msgContent = msgContent;
    }

    /**
     * Empty nested class; the static Companion instance exposes no members.
     */
    public static final class Companion {
    }
}
