/*
 * Handles the service-14, command-2 reply by decoding one packed record from the body and keeping
 * it for getLoginPacket. When a packet header is attached, it also logs the command id with the
 * HTTP status, then the decoded record.
 */
package com.netease.nimlib.biz.response.event;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.codec.PacketDecoder;
import com.netease.nimlib.push.packet.model.LoginPacket;
import util.log.LogUtils;

@HandlerAnnotation(serviceId = 14, commandId = "2")
public class LoginResponse extends BaseResponse {
    private LoginPacket loginPacket;

    public LoginPacket getLoginPacket() {
        return loginPacket;
    }


    @Override
    public PacketBody process(PacketBody body) throws Exception {
        // Decoded before the header check, so loginPacket is set even when no header is present
        // and nothing is logged.
        loginPacket = PacketDecoder.readLoginPacket(body);
        com.netease.nimlib.push.packet.Packet packet = getPacket();
        if (packet != null) {
            Logger.log(LogHelper.logAndGetByte("**hse***PRb***vs***ng**E **e**e *p* n*i**t**en**su*o*", packet),
                    packet.getCommandId(),
                    StringDecoder.decode("code = ") + (int) getHttpStatus());
            LogUtils.logPacket(packet.getServiceId(), packet.getCommandId(), StringDecoder.decode("prptroye"),
                    loginPacket, "**hsn***sp ** Rd**Es**ue**t**n**n*e*v*o** P*e***e**");
        }
        return null;
    }
}
