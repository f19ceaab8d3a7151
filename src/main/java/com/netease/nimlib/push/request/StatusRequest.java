/*
 * Builds an outgoing packet for service 5, command 1 that contains just a login property packet,
 * supplied through setPacket, and then logs it.
 */
package com.netease.nimlib.push.request;

import util.log.LogUtils;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.pack.PacketBuilder;
import com.netease.nimlib.push.packet.property.LoginPacket;

/**
 * Status请求
 */
public class StatusRequest extends BaseRequest {

    private LoginPacket loginPacket;
    
    /**
     * Call this before buildPacket; otherwise buildPacket passes a null property to the builder
     * and the logger.
     */
    public void setPacket(LoginPacket loginPacket) {
        this.loginPacket = loginPacket;
    }
    
    @Override
    public PacketBuilder buildPacket() {
        // No payload follows the property, unlike ForwardRequest.
        PacketBuilder packet = new PacketBuilder().putProperty(loginPacket);

        Logger.logBanner(StringDecoder.decode("**c ****un** s***q***b**e**e*n*S*y*t** i**eR*g*"));
        LogUtils.logPacket(getServiceId(), getCommandId(), StringDecoder.decode("Sstcn g =ay "), loginPacket,
                "**c ***Ss***Rd**n **e**u**n*q*e*e***y t******");

        return packet;
    }
    
    @Override
    public byte getServiceId() {
        return 5;
    }
    
    @Override
    public byte getCommandId() {
        return 1;
    }
}
