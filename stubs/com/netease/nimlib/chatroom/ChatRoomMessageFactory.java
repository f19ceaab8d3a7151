/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.chatroom;

import android.text.TextUtils;

import com.netease.nimlib.chatroom.model.ChatRoomMessageImpl;
import com.netease.nimlib.plugin.PluginManager;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.SessionKeys;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

/**
 * Builds received chat-room messages and hands them to the observers. A message property carries the tags that
 * ChatRoomMessageSender.buildPacket writes: 1 uuid, 2 type, 3 text (text and tip) or attachment, 4 remote extension,
 * 7 sender nick, 8 sender avatar, 9 sender extension. A CDN message (CdnPoller) is taken as the same property
 * with its tags as the JSON keys (the tree does not give the CDN layout).
 */
public final class ChatRoomMessageFactory {

    private ChatRoomMessageFactory() {
    }

    /** A message from a received property; null without a uuid. received marks it as incoming. */
    public static IMMessageImpl createMessage(LoginPacket packet, boolean received) {
        if (packet == null || TextUtils.isEmpty(packet.getString(1))) {
            return null;
        }
        ChatRoomMessageImpl message = new ChatRoomMessageImpl();
        message.setUuid(packet.getString(1));
        message.setSessionType(SessionTypeEnum.ChatRoom);
        MsgTypeEnum type = MsgTypeEnum.typeOfValue(packet.getInteger(2));
        message.setMsgType(type);
        String body = packet.getString(3);
        if (type == MsgTypeEnum.text || type == MsgTypeEnum.tip) {
            message.setContent(body);
        } else if (!TextUtils.isEmpty(body)) {
            message.setAttachment(PluginManager.getInstance().parseAttachment(packet.getInteger(2), body));
        }
        if (!TextUtils.isEmpty(packet.getString(4))) {
            message.setRemoteExtension(SessionKeys.fromJson(packet.getString(4)));
        }
        ChatRoomMessageExtension extension = new ChatRoomMessageExtension();
        extension.setSenderNick(packet.getString(7));
        extension.setSenderAvatar(packet.getString(8));
        if (!TextUtils.isEmpty(packet.getString(9))) {
            extension.setSenderExtension(SessionKeys.fromJson(packet.getString(9)));
        }
        message.setChatRoomMessageExtension(extension);
        if (received) {
            message.setDirect(MsgDirectionEnum.In);
        }
        return message;
    }

    /** A message from a CDN item: its numeric keys as the property's tags. */
    public static IMMessageImpl parseMessage(JSONObject item, boolean received) {
        if (item == null) {
            return null;
        }
        LoginPacket packet = new LoginPacket();
        Iterator<String> keys = item.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                packet.put(Integer.parseInt(key), item.optString(key));
            } catch (NumberFormatException ignored) {
                // not a tag
            }
        }
        return createMessage(packet, received);
    }

    /** A batch of messages fetched from the room's CDN: handed to the observers as received. */
    public static void recordMessages(List<IMMessageImpl> messages) {
        notifyMessages(messages);
    }

    /** Received messages: handed to the chat-room message observers. */
    public static void notifyMessages(List<IMMessageImpl> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        ChatRoomEventNotifier.notifyMessagesReceived(messages);
    }
}
