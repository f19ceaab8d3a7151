/*
 * Request with service 6 and command 40 that sends one LoginPacket. Unlike its siblings, it logs
 * before building the body, and it embeds its getName text in both log lines.
 */
package com.netease.nimlib.biz.request.impl;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.push.packet.pack.Packet;

public class PassthroughRequest extends BaseRequest {

    private final LoginPacket loginPacket;

    public PassthroughRequest(LoginPacket loginPacket) {
        this.loginPacket = loginPacket;
    }

    @Override
    public Packet buildPacket() {
        // Logging runs before the body is appended. The return line relies on appendData returning
        // the same Packet so the call can be chained.
        Logger.logInfo(StringDecoder.decode("************") + getName() + StringDecoder.decode(" **e**** **b**ni*****g*"));
        Logger.logPacket(getServiceId(), getCommandId(), StringDecoder.decode("prptroye"), loginPacket);
        Logger.logInfo(StringDecoder.decode("****** ******") + getName() + StringDecoder.decode(" **n*******e*** *****d*"));
        return new Packet().appendData(loginPacket);
    }

    /**
     * Fixed name that is inserted into both log lines of buildPacket.
     */
    public String getName() {
        return StringDecoder.decode("ReqneggeeMtuasRsIAese");
    }

    @Override
    public byte getServiceId() {
        return 6;
    }

    @Override
    public byte getCommandId() {
        return 40;
    }
}
