/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;
import org.json.JSONException;
import org.json.JSONObject;
import java.io.File;
import java.util.UUID;

/** Builds outgoing messages of each kind. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    private static IMMessageImpl create(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
        IMMessageImpl message = new IMMessageImpl();
        message.setUuid(UUID.randomUUID().toString().replace("-", ""));
        message.setSessionId(sessionId);
        message.setSessionType(sessionType);
        message.setMsgType(type);
        message.setFromAccount(SdkContext.getAccount());
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(MsgStatusEnum.sending);
        message.setTime(System.currentTimeMillis());
        return message;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.image);
        message.setAttachment(new FileAttachment(file, displayName));
        return message;
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.audio);
        FileAttachment attachment = new FileAttachment(file, file.getName());
        attachment.setDuration(duration);
        message.setAttachment(attachment);
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.custom);
        message.setAttachment(attachment);
        return message;
    }

    /** A custom message with a text content (what a push or a summary shows) besides its attachment. */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.custom);
        message.setContent(content);
        message.setAttachment(attachment);
        return message;
    }

    /** A message without content at the given time, e.g. a marker in a conversation. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.undef);
        message.setTime(time);
        message.setStatus(MsgStatusEnum.success);
        return message;
    }

    /**
     * A message from its JSON form: uuid, sessionId, sessionType, from, msgType, body, time, serverId and
     * attach (read by the registered custom attachment parser). Null when the text is not such JSON.
     */
    public static IMMessage createFromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            IMMessageImpl message = new IMMessageImpl();
            message.setUuid(o.optString("uuid", null));
            message.setSessionId(o.optString("sessionId", null));
            message.setSessionType(SessionTypeEnum.typeOfValue(o.optInt("sessionType", 0)));
            message.setFromAccount(o.optString("from", null));
            message.setMsgType(MsgTypeEnum.typeOfValue(o.optInt("msgType", 0)));
            message.setContent(o.optString("body", null));
            message.setTime(o.optLong("time"));
            message.setServerId(o.optLong("serverId"));
            message.setStatus(MsgStatusEnum.success);
            boolean mine = message.getFromAccount() != null && message.getFromAccount().equals(SdkContext.getAccount());
            message.setDirect(mine ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
            String attach = o.optString("attach", null);
            MsgAttachmentParser parser = NIMClient.getAttachmentParser();
            if (attach != null && parser != null && message.getMsgType() == MsgTypeEnum.custom) {
                message.setAttachment(parser.parse(attach));
            }
            return message;
        } catch (JSONException e) {
            return null;
        }
    }
}
