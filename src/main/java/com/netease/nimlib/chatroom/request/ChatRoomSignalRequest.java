/*
 * Wraps a caller-built property packet as the only body field of a service 13 command 36 request.
 * The constructor only stores the reference, so the packet is read when buildPacket runs, not when
 * the request is created.
 */
package com.netease.nimlib.chatroom.request;

import StringDecoder.StringDecoder;

import util.log.LogUtils;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;

public class ChatRoomSignalRequest extends BaseRequest {
    private final LoginPacket packet;

    public ChatRoomSignalRequest(LoginPacket packet) {
        this.packet = packet;
    }

    @Override
    public Packet buildPacket() {
        Packet requestPacket = new Packet();
        requestPacket.put(this.packet);
        Logger.logBanner(StringDecoder.decode("** s  ****sts***e qn**m b**tag**et**y *ae*g**e*g*r*is ***eeug*b"));
        LogUtils.logPacket(this.getServiceId(), this.getCommandId(), StringDecoder.decode("CTruaHgaasgiqoMtyRegTeotRtmossh"), this.packet, "** s  ***ggge***stt**  u**eyn**es**a**b**r*e tdm* **eq**as*e*");
        return requestPacket;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 36;
    }
}
