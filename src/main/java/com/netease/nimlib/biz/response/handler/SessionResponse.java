/*
 * Handles the id 4, version "30" response, whose body is one LoginPacket property. process reads
 * it into the result field, then logs the status code and the property if a header is present, and
 * always returns null. Callers read the property through getResult after process has run.
 */
package com.netease.nimlib.biz.response.handler;

import app.util.log.LogHelper;

import util.log.LogUtils;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.model.LoginPacket;
import com.netease.nimlib.push.packet.pack.PackUtils;
import com.netease.nimlib.push.packet.pack.PacketBody;

@HandlerAnnotation(id = 4, version = "30")
public class SessionResponse extends BaseResponse {
    /**
     * Null until process runs; each call overwrites it with the property just read.
     */
    private LoginPacket result;

    public LoginPacket getResult() {
        return result;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        // The body is parsed before logging, so the logged property is the one this call just
        // read.
        result = PackUtils.readProperty(body);
        Packet packet = getPacket();
        if (packet != null) {
            Logger.log(LogHelper.logBanner("**gati***Amf***Aey***So***Ce**rg*IN**l*eb*l*a*  *ntti*** n*", packet), packet.getCommandId(), StringDecoder.decode("code = ") + getHttpStatus());
            LogUtils.logPacket(packet.getServiceId(), packet.getCommandId(), StringDecoder.decode("prptroye"), result, "**gat ***na ***tld**Al***ry**en*Ii*Af*t* ***S*om**eN**C*e");
        }
        return null;
    }
}
