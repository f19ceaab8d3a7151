/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.protocol.request;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.pack.Packet;

/**
 * Asks the IM server for a chat room's link addresses (ChatRoomLinkManager; the answer is a LinkResponse). The
 * command id is not given in the tree: numbered after the chat-room commands the tree's requests use
 * (2/6/15/33–37).
 */
public class LinkRequest extends BaseRequest {
    private final String roomId;

    public LinkRequest(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public Packet buildPacket() {
        Packet packet = new Packet();
        packet.put(roomId);
        return packet;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 38;
    }
}
