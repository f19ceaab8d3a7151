/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.chatroom.request;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.pack.Packet;

/**
 * Leaves a chat room (ChatRoomManager.exitRoom); the request carries no body. Its command id is not given in
 * the tree: numbered after the chat-room commands the tree's requests use.
 */
public class ExitChatRoomRequest extends BaseRequest {

    @Override
    public Packet buildPacket() {
        return new Packet();
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 37;
    }
}
