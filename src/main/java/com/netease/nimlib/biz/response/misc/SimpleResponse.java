/*
 * Handles the service-6, command-32 reply without reading the body; it only logs the command id
 * and HTTP status when a packet header is attached.
 */
package com.netease.nimlib.biz.response.misc;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.pack.PacketBody;

@HandlerAnnotation(serviceId = 6, commandId = "32")
public class SimpleResponse extends BaseResponse {

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        // getPacket may yield null, so every log call sits behind this check and process still
        // completes when there is no header.
        com.netease.nimlib.push.packet.Packet packet = getPacket();
        if (packet != null) {
            Logger.log(LogHelper.logAndGetByte("**oenn***at ***lRe** tb**dp**po**e *D**s*M*I*e*isU*cg**e**", packet),
                    packet.getCommandId(),
                    StringDecoder.decode("code = ") + (int) getHttpStatus());
            Logger.info(StringDecoder.decode("**oen****Ien***Do***Ms**pR**lp**c**t*Ue*e*  *ta***e dd*s"));
        }
        return null;
    }
}
