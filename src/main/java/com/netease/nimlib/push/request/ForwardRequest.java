/*
 * Builds an outgoing packet for service 1, command 5 that carries a login property packet followed
 * by a raw byte payload, then logs the property set; these ids match the ones
 * AsymmetricKeyResponse is annotated to handle.
 */
package com.netease.nimlib.push.request;

import util.log.LogUtils;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.pack.PacketBuilder;
import com.netease.nimlib.push.packet.property.LoginPacket;

public class ForwardRequest extends BaseRequest {
    
    private LoginPacket loginPacket;
    private byte[] payload;
    
    public ForwardRequest(LoginPacket loginPacket, byte[] payload) {
        this.loginPacket = loginPacket;
        this.payload = payload;
    }
    
    @Override
    public PacketBuilder buildPacket() {
        // The property block is written before the payload, so the receiver must read them in that
        // order.
        PacketBuilder packet = new PacketBuilder();
        packet.putProperty(loginPacket);
        packet.putBytes(payload);

        Logger.logBanner(StringDecoder.decode("**oaee***NTRg***arb** ns**epi**r **t**s**q*i gnt*o**te**et*u*"));
        LogUtils.logPacket(getServiceId(), getCommandId(), StringDecoder.decode("prptroye"), loginPacket,
                "**oaen***gnu***Nre***tR***s **Te*et**r*tt*o*p*s *deaq*** i*");

        return packet;
    }
    
    @Override
    public byte getServiceId() {
        return 1;
    }
    
    @Override
    public byte getCommandId() {
        return 5;
    }
}
