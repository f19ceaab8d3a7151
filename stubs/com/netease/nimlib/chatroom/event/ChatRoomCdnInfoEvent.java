/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.chatroom.event;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.push.packet.codec.PacketDecoder;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.property.LoginPacket;

/** A chat room's CDN settings pushed over its link (ChatRoomCdnInfoHandler): one property. */
public class ChatRoomCdnInfoEvent extends BaseResponse {
    private LoginPacket cdnInfoPacket;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        cdnInfoPacket = PacketDecoder.readLoginPacket(body);
        return null;
    }

    public LoginPacket getCdnInfoPacket() {
        return cdnInfoPacket;
    }
}
