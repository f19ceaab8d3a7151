/*
 * Decodes the notification tagged service 8, command 119, which carries a single encoded entry and
 * nothing else; getInfo returns it after process has run. When a packet is attached, the entry is
 * logged in one section along with the status code.
 */
package com.netease.nimlib.biz.notify2;

import app.util.log.LogHelper;
import util.log.LogUtils;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.codec.PacketCodec;
import com.netease.nimlib.push.packet.data.LoginPacket;

@HandlerAnnotation(service = 8, command = "119")
public class RoomInfoNotify extends BaseResponse
{
    private LoginPacket info;

    public LoginPacket getInfo()
    {
        return info;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception
    {
        // Read without any check, unlike the reply with command 19, which first tests for a null
        // body and a flag.
        info = PacketCodec.readLoginPacket(body);
        Packet packet = getPacket();
        if (packet != null) {
            Logger.log(LogHelper.beginSection("**cerb*** tb ***UMf***aNn**et**ne**dy*So*ye*m*T*a*i** i**me*gp", packet),
                    packet.getSessionId(), StringDecoder.decode("code = ") + (int) getHttpStatus());
            LogUtils.logPacket(packet.getCommand(), packet.getSessionId(), StringDecoder.decode("members"), info, "**cere***yTNd***te **Ue **do**nb**ey*pf*a**i*t**a**mMn*S *m*");
        }
        return null;
    }
}
