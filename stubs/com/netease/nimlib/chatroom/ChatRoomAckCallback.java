/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.task.ResponseCallback;

/** A request on a chat room's link with what to do with its answer (the high-priority message ack). */
public class ChatRoomAckCallback extends ResponseCallback {
    private final String roomId;

    public ChatRoomAckCallback(String roomId, BaseRequest request) {
        super(request);
        this.roomId = roomId;
    }
}
