/*
 * Sends a one-byte type followed by two property packets as a service 13 command 2 request.
 * buildPacket writes them in the fixed order type, first packet, second packet, then logs each
 * one.
 */
package com.netease.nimlib.chatroom.request;

import StringDecoder.StringDecoder;

import util.log.LogUtils;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;

public class ChatRoomTypedRequest extends BaseRequest {
    private byte type;
    private LoginPacket firstPacket;
    private LoginPacket secondPacket;

    public ChatRoomTypedRequest(int type, LoginPacket firstPacket, LoginPacket secondPacket) {
        // The int is narrowed to a byte, keeping only the low 8 bits. For example 257 becomes 1
        // and 200 becomes -56, and the type log shows these narrowed values.
        this.type = (byte)type;
        this.firstPacket = firstPacket;
        this.secondPacket = secondPacket;
    }

    @Override
    public Packet buildPacket() {
        Packet requestPacket = new Packet();
        requestPacket.put(this.type);
        requestPacket.put(this.firstPacket);
        requestPacket.put(this.secondPacket);
        Logger.logBanner(StringDecoder.decode("**erb*** ot***tqn**re***e**n **u**e*o* *r*s** i** m*ge"));
        Logger.logRequest(this.getServiceId(), this.getCommandId(), StringDecoder.decode("type = ") + (int)this.type);
        Logger.logRequest(this.getServiceId(), this.getCommandId(), StringDecoder.decode("cLhgRaimooTtanog"), this.firstPacket);
        LogUtils.logPacket(this.getServiceId(), this.getCommandId(), StringDecoder.decode("lTeRqgigano"), this.secondPacket, "**ere***n n***ot** e***m**ts**e*r *u*q*de**or **** *");
        return requestPacket;
    }

    @Override
    public byte getServiceId() {
        return 13;
    }

    @Override
    public byte getCommandId() {
        return 2;
    }
}
