/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.chatroom.event;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.push.packet.codec.PacketDecoder;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.property.LoginPacket;

/** A message pushed to a chat room over its link (ChatRoomMessageHandler): one message property. */
public class ChatRoomMessageEvent extends BaseResponse {
    private LoginPacket messagePacket;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        messagePacket = PacketDecoder.readLoginPacket(body);
        return null;
    }

    public LoginPacket getMessagePacket() {
        return messagePacket;
    }
}
