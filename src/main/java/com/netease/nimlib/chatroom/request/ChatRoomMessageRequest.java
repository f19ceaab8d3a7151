/*
 * Wraps a ready-made property packet as the only body field of a service 13 command 35 request.
 * ChatRoomMessageHandler uses it for high-priority message acks, with the message uuid at key 1
 * and the room id at key 2. Unlike the enter request, the constructor does not set the BaseRequest
 * ack flag.
 */
package com.netease.nimlib.chatroom.request;

import StringDecoder.StringDecoder;

import util.log.LogUtils;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;

public class ChatRoomMessageRequest extends BaseRequest {
    private LoginPacket packet;

    public ChatRoomMessageRequest(LoginPacket packet) {
        this.packet = packet;
    }

    @Override
    public Packet buildPacket() {
        Packet requestPacket = new Packet();
        requestPacket.put(this.packet);
        Logger.logBanner(StringDecoder.decode("**tAs ***oRe***oqn**ae***sb**gi*ht*C *M* ***m*ec**Ru**k*g"));
        LogUtils.logPacket(this.getServiceId(), this.getCommandId(), StringDecoder.decode("cmk agotcahrsm  o"), this.packet, "**tAs****mq **Cg ** cn**ot**s**Re*o**e*k*R*da****heu**M");
        return requestPacket;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 35;
    }
}
