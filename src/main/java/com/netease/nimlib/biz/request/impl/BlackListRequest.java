/*
 * Request with service 6 and command 39. Its body is the single LoginPacket passed to the
 * constructor. buildPacket appends that object to a fresh Packet and logs it through both loggers.
 */
package com.netease.nimlib.biz.request.impl;

import StringDecoder.StringDecoder;

import util.log.LogUtils;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;

public class BlackListRequest extends BaseRequest {

    private final LoginPacket loginPacket;

    public BlackListRequest(LoginPacket loginPacket) {
        this.loginPacket = loginPacket;
    }

    /**
     * Each call creates a new Packet, so repeated calls write the same payload again rather than
     * appending to an earlier packet.
     */
    @Override
    public Packet buildPacket() {
        Packet packet = new Packet();
        packet.appendData(loginPacket);
        Logger.logInfo(StringDecoder.decode("**ACqg***emun***ee **Ike**te**tR**ab*S *h**t*s**r**sni*G *u*"));
        LogUtils.logPacket(getServiceId(), getCommandId(), StringDecoder.decode("prptroye"), loginPacket, "**ACqd***Ius***tn ** mt**SR**ee**a *e**s*r*t*k*nuG*he**e**");
        return packet;
    }

    /**
     * All requests in this package share service 6, so only the command id (39 here) tells this
     * request apart from the friend, sync and passthrough requests.
     */
    @Override
    public byte getServiceId() {
        return 6;
    }

    @Override
    public byte getCommandId() {
        return 39;
    }
}
