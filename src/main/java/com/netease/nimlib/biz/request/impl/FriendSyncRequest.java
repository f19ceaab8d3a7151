/*
 * Request with service 6 and command 36 that sends the single LoginPacket held since construction.
 * buildPacket appends it to a new Packet and logs it, following the same pattern as the other
 * single-body requests.
 */
package com.netease.nimlib.biz.request.impl;

import StringDecoder.StringDecoder;

import util.log.LogUtils;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;

public class FriendSyncRequest extends BaseRequest {

    private final LoginPacket loginPacket;

    public FriendSyncRequest(LoginPacket loginPacket) {
        this.loginPacket = loginPacket;
    }

    @Override
    public Packet buildPacket() {
        Packet packet = new Packet();
        packet.appendData(loginPacket);
        Logger.logInfo(StringDecoder.decode("**APen***Ig ***tee** yb**Uq**eu**B *r**e*e*s*R*isG*ag**t**"));
        LogUtils.logPacket(getServiceId(), getCommandId(), StringDecoder.decode("prptroye"), loginPacket, "**APe****sRn***ru***es**ee**tq**a**g*Ge*t*  *yI***B dU*e");
        return packet;
    }

    @Override
    public byte getServiceId() {
        return 6;
    }

    /**
     * Command 36 is unique among the service-6 requests here, and it is the only field that
     * separates this request from FriendOperationRequest.
     */
    @Override
    public byte getCommandId() {
        return 36;
    }
}
