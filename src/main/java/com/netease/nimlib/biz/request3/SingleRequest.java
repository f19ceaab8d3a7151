/*
 * Builds the service 8, command 20 request, whose body is the single LoginPacket given to the
 * constructor and kept in a final field. buildPacket writes that property into a fresh
 * PacketWriter, logs it and returns the writer.
 */
package com.netease.nimlib.biz.request3;

import util.log.LogUtils;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.push.packet.pack.PacketWriter;

public class SingleRequest extends BaseRequest {

    private final LoginPacket packet3;

    public SingleRequest(LoginPacket packet3) {
        this.packet3 = packet3;
    }

    @Override
    public byte getServiceId() {
        return 8;
    }

    @Override
    public byte getCommandId() {
        return 20;
    }

    @Override
    public PacketWriter buildPacket() {
        PacketWriter pack = new PacketWriter();
        // Written with no null check, unlike the optional second packets of the other requests
        // here.
        pack.putProperty(packet3);
        Logger.logTitle(StringDecoder.decode("**aMft****Oeun** eoe**Ueq***re**tn *ee**r**I*db*s* p*bt***migh*R"));
        LogUtils.logPacket(getServiceId(), getCommandId(), StringDecoder.decode("mfnomreeIb"), packet3, "**aMft*** hIs***tbu***tod**ee**dn**Oe*UR*p *m*r*e*q** n**re*ee");
        return pack;
    }
}
