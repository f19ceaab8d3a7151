/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.chatroom.response;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.push.packet.codec.PacketDecoder;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.push.packet.pack.PacketBody;

/**
 * The answer to a chat-room enter request (ChatRoomManager.onEnterResponse reads it): the room's info, the
 * entering member, and the optional CDN settings, each one property of the body, in that order.
 */
public class EnterChatRoomResponse extends BaseResponse {
    private LoginPacket roomInfoData;
    private LoginPacket memberData;
    private LoginPacket loginPacket;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        roomInfoData = PacketDecoder.readLoginPacket(body);
        memberData = PacketDecoder.readLoginPacket(body);
        // The CDN part is there only when the body has more to read.
        if (body.available() > 0) {
            loginPacket = PacketDecoder.readLoginPacket(body);
        }
        return null;
    }

    public LoginPacket getRoomInfoData() {
        return roomInfoData;
    }

    public LoginPacket getMemberData() {
        return memberData;
    }

    /** The room's CDN settings, or null when the response carries none. */
    public LoginPacket getLoginPacket() {
        return loginPacket;
    }
}
