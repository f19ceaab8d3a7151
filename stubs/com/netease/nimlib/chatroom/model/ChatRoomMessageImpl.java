/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.chatroom.model;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/** The SDK's own chat-room message type (the public ChatRoomMessage it sends and receives). */
public class ChatRoomMessageImpl extends ChatRoomMessage {
}
