/*
 * Attachment with type code 11 that carries a user id, a nickname, message text and an optional
 * nested user-info object. parsePayload reads the three strings, then builds a NimChatUserInfo
 * from six values of the nested object. The remaining constructor arguments of that object are
 * fixed nulls and false. buildPayload writes the three strings and the info object back under the
 * same keys. setFields replaces all four values at once.
 */
package app.chat.attachment;

import StringDecoder.StringDecoder;

import com.prirerex.lite.vibe.app.lib_commons.model.NimChatUserInfo;

import app.dispatch4.FieldAppender;

import json.JsonObject;

import app.livecall.TextBuilders;

public final class UserInfoAttachment extends BaseAttachment {

    public static final Companion Companion = new Companion();

    private static final String USER_ID = "user_id";
    private static final String USER_NICKNAME = "user_nickname";
    private static final String MSG_CONTENT = "msg_content";
    private static final String USER_INFO = "personal_decorations";

    private String userId;
    private String nickName;
    private String msgContent;
    private NimChatUserInfo userInfo;

    public UserInfoAttachment() {
        super(11);
    }

    @Override
    public final void parsePayload(JsonObject data) {
        if (data != null) {
            this.userId = data.getString(StringDecoder.decode("user_id"));
            this.nickName = data.getString(StringDecoder.decode("uk_smaercienn"));
            this.msgContent = data.getString(StringDecoder.decode("menott_gncs"));
            // info starts as null, so a payload without the nested object also clears any userInfo
            // set earlier.
            NimChatUserInfo info = null;
            JsonObject infoJson = data.getJsonObject(StringDecoder.decode("p_inaotlsodsracnoeer"));
            if (infoJson != null) {
                String firstValue = infoJson.getString(StringDecoder.decode("udi"));
                String requiredFirst = firstValue;
                // Only the first value gets a decoded default when it is missing; the other five
                // may be passed to the constructor as null.
                if (firstValue == null) {
                    requiredFirst = StringDecoder.decode("");
                }

                String secondValue = infoJson.getString(StringDecoder.decode("nikmaceN"));
                String thirdValue = infoJson.getString(StringDecoder.decode("upyet"));
                String fourthValue = infoJson.getString(StringDecoder.decode("clahveseL"));
                String fifthValue = infoJson.getString(StringDecoder.decode("svLeelceeip"));
                String sixthValue = infoJson.getString(StringDecoder.decode("gneerd"));
                // The fourth and fifth values are passed in swapped order
                info = new NimChatUserInfo(requiredFirst, secondValue, thirdValue, fifthValue, fourthValue, null, null, null, sixthValue, false);
            }

            this.userInfo = info;
        }

    }

    @Override
    public final String getSummary() {
        // The summary is a fixed decoded text, independent of the message content.
        return StringDecoder.decode("autoMsg");
    }

    @Override
    public final JsonObject buildPayload() {
        JsonObject payload = new JsonObject();
        payload.put(StringDecoder.decode("user_id"), this.userId);
        payload.put(StringDecoder.decode("uk_smaercienn"), this.nickName);
        payload.put(StringDecoder.decode("menott_gncs"), this.msgContent);
        // The NimChatUserInfo object is put as it is, not converted to a JsonObject, so its
        // serialised form depends on JsonObject.put.
        payload.put(StringDecoder.decode("p_inaotlsodsracnoeer"), this.userInfo);
        return payload;
    }

    public final String getMsgContent() {
        return this.msgContent;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final NimChatUserInfo getUserInfo() {
        return this.userInfo;
    }

    @Override
    public final String toString() {
        // Builds a one-line description from a decoded prefix, then userId, nickName and
        // msgContent in that order, each with the label string passed beside it, and ends it with
        // ')'.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("Att=tuomdcIht(AMreugnessa"));
        FieldAppender.appendField(builder, this.userId, ",mNka=inec ");
        FieldAppender.appendField(builder, this.nickName, ",tg tn=snomeC");
        return TextBuilders.appendStringChar(builder, this.msgContent, ')');
    }

    /**
     * Overwrites all four values, including userInfo, and buildPayload emits them as set.
     */
    public final void setFields(String userId, String nickName, String msgContent, NimChatUserInfo userInfo) {
        this.userId = userId;
        this.nickName = nickName;
        this.msgContent = msgContent;
        this.userInfo = userInfo;
    }

    /**
     * Empty nested class; the static Companion instance exposes no members.
     */
    public static final class Companion {
    }
}
