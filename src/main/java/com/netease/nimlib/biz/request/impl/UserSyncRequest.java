/*
 * Request with service 6 and command 38 that sends the LoginPacket given at construction.
 * buildPacket appends it to a new Packet and logs it through both loggers.
 */
package com.netease.nimlib.biz.request.impl;

import StringDecoder.StringDecoder;

import util.log.LogUtils;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;

public class UserSyncRequest extends BaseRequest {

    private final LoginPacket loginPacket;

    public UserSyncRequest(LoginPacket loginPacket) {
        this.loginPacket = loginPacket;
    }

    @Override
    public Packet buildPacket() {
        Packet packet = new Packet();
        packet.appendData(loginPacket);
        Logger.logInfo(StringDecoder.decode("**pm ****te **Sae** Ri**Sb**e**Ag*I**u*e*q*no****tts**r"));
        LogUtils.logPacket(getServiceId(), getCommandId(), StringDecoder.decode("prptroye"), loginPacket, "**pm ***Set***Iu***te**As**a**S *R* d*n**r**eq**ot*e*");
        return packet;
    }

    @Override
    public byte getServiceId() {
        return 6;
    }

    /**
     * Command 38 separates this request from the other service-6 requests (35, 36, 39 and 40).
     */
    @Override
    public byte getCommandId() {
        return 38;
    }
}
