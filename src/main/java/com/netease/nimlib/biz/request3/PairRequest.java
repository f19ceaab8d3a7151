/*
 * Builds the service 8, command 19 request from two LoginPackets fixed at construction in final
 * fields. buildPacket writes the first property, then the second when it is not null, and logs
 * both before returning the writer.
 */
package com.netease.nimlib.biz.request3;

import util.log.LogUtils;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.push.packet.pack.PacketWriter;

public class PairRequest extends BaseRequest {

    private final LoginPacket first;

    private final LoginPacket second;

    public PairRequest(LoginPacket first, LoginPacket second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public byte getServiceId() {
        return 8;
    }

    @Override
    public byte getCommandId() {
        return 19;
    }

    @Override
    public PacketWriter buildPacket() {
        PacketWriter pack = new PacketWriter();
        // The first packet is written with no null check, so it is the required part of the body.
        pack.putProperty(first);
        // A null second packet leaves a body of one property; the log call still receives it as
        // null.
        if (second != null)
            pack.putProperty(second);
        Logger.logTitle(StringDecoder.decode("**arui***dIs***Uet***eq***ne**bg*pe**R*tb*o*f*  *nmMe*** e*"));
        Logger.logField(getServiceId(), getCommandId(), StringDecoder.decode("mfnomreeIb"), first);
        LogUtils.logPacket(getServiceId(), getCommandId(), StringDecoder.decode("fcUfcponeAawtuostolodnIIld"), second, "**aru ***ef ***MRd**do***bt**en*pe*Us*m* ***e*qI**te**n*e");
        return pack;
    }
}
