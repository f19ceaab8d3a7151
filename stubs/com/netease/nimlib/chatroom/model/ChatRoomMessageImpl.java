/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.chatroom.model;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/** The SDK's own chat-room message type (the public ChatRoomMessage it sends and receives). */
public class ChatRoomMessageImpl extends ChatRoomMessage {
    /**
     * The room tags the message is shown to, and whether the server wants a high-priority ack for it
     * (ChatRoomMessageHandler reads both). Nothing in the tree sets them (no tag of the message property is given
     * for them): none, and no ack.
     */
    private String notifyTargetTags;
    private Boolean needHighPriorityMsgAck;

    public String getNotifyTargetTags() {
        return notifyTargetTags;
    }

    public Boolean isNeedHighPriorityMsgAck() {
        return needHighPriorityMsgAck;
    }
}
