/*
 * Request with service 6 and command 35 whose body is the single LoginPacket given at
 * construction. buildPacket appends it to a new Packet and then logs the id pair and the payload.
 */
package com.netease.nimlib.biz.request.impl;

import StringDecoder.StringDecoder;

import util.log.LogUtils;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;

public class FriendOperationRequest extends BaseRequest {

    private final LoginPacket loginPacket;

    public FriendOperationRequest(LoginPacket loginPacket) {
        this.loginPacket = loginPacket;
    }

    @Override
    public Packet buildPacket() {
        Packet packet = new Packet();
        packet.appendData(loginPacket);
        Logger.logInfo(StringDecoder.decode("**gRb*** ht***Aqn**ee***e**I **u**e*C*n*t*s** i**ta*gA"));
        LogUtils.logPacket(getServiceId(), getCommandId(), StringDecoder.decode("prptroye"), loginPacket, "**gRe***Itn***Ct** e***a**As**e*e *u*q*dA**ht ****n*");
        return packet;
    }

    @Override
    public byte getServiceId() {
        return 6;
    }

    /**
     * Command 35 distinguishes this request from the other service-6 requests (36, 38, 39 and 40).
     */
    @Override
    public byte getCommandId() {
        return 35;
    }
}
