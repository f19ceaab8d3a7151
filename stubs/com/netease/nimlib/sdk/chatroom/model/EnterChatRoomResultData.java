/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/** Result of entering a chat room: the code and the room. */
public class EnterChatRoomResultData implements Serializable {
    private final String roomId;
    private final int resCode;
    private final ChatRoomInfo roomInfo;

    public EnterChatRoomResultData(String roomId, int resCode, ChatRoomInfo roomInfo) {
        this.roomId = roomId;
        this.resCode = resCode;
        this.roomInfo = roomInfo;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getResCode() {
        return resCode;
    }

    public ChatRoomInfo getRoomInfo() {
        return roomInfo;
    }
}
