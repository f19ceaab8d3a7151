/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/** Result of entering a chat room: the code and the room. */
public class EnterChatRoomResultData implements Serializable {
    private final String roomId;
    private final int resCode;
    private final ChatRoomInfo roomInfo;
    private com.netease.nimlib.sdk.StatusCode status;
    private ChatRoomMember member;
    private String account;

    public EnterChatRoomResultData(String roomId, int resCode, ChatRoomInfo roomInfo) {
        this.roomId = roomId;
        this.resCode = resCode;
        this.roomInfo = roomInfo;
    }

    /** The chat-room manager's full result: also the link status, the own member row and its account. */
    public EnterChatRoomResultData(String roomId, int resCode, com.netease.nimlib.sdk.StatusCode status,
            ChatRoomInfo roomInfo, ChatRoomMember member, String account) {
        this(roomId, resCode, roomInfo);
        this.status = status;
        this.member = member;
        this.account = account;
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
