/*
 * Handles the id 4, version "26" response, whose body is a single LoginPacket property read
 * through PackUtils.readProperty. process stores it for getResult, logs the status and the
 * property when a header is set, and returns null. getResult is null until process has run.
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

@HandlerAnnotation(id = 4, version = "26")
public class ResultResponse extends BaseResponse {

    private LoginPacket result;

    public LoginPacket getResult() {
        return result;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        // Read before the header check, so the result is stored even when no packet was set and
        // nothing gets logged.
        result = PackUtils.readProperty(body);
        Packet packet = getPacket();
        if (packet != null) {
            Logger.log(LogHelper.logBanner("**gNe***Aab***nf***Cg**e **t**t *o* n*i**h**yi**AI*t*", packet), packet.getCommandId(), StringDecoder.decode("code = ") + getHttpStatus());
            LogUtils.logPacket(packet.getServiceId(), packet.getCommandId(), StringDecoder.decode("prptroye"), result, "**gNn***Ao ** ad**ef**Iy**h**C**i*t*n*t** A*t***e**");
        }
        return null;
    }
}
