/*
 * Decodes the reply tagged service 8, command 19, whose body holds a flag followed, when the flag
 * is nonzero, by one encoded entry that getInfo returns. When a packet is attached, the outcome is
 * logged either way: the entry on success, or a note when the body was null or carried a zero
 * flag.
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

@HandlerAnnotation(service = 8, command = "19")
public class RoomDetailResponse extends BaseResponse
{
    private LoginPacket info;

    public LoginPacket getInfo()
    {
        return info;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception
    {
        Packet packet = getPacket();
        // The flag is consumed before the entry, so the entry is read from the bytes after it. A
        // null body short-circuits before any read. In both failure cases info keeps whatever it
        // held, which is null on a fresh instance.
        if (body != null && body.readFlag() != 0) {
            info = PacketCodec.readLoginPacket(body);
            if (packet != null) {
                Logger.log(LogHelper.beginSection("**arpg***peon***ms **toe**Mn**de**bb*e *I**e*s**e**Rfi*U *n*", packet),
                        packet.getSessionId(), StringDecoder.decode("code = ") + (int) getHttpStatus());
                LogUtils.logPacket(packet.getCommand(), packet.getSessionId(), StringDecoder.decode("mfnomreeIb"), info, "**arpd***tns***df ** ee**ee**ps**b *m**R*e*M*o*noU*Ie**n**");
            }
        } else {
            if (packet != null) {
                Logger.log(LogHelper.beginSection("**arpg***peon***ms **toe**Mn**de**bb*e *I**e*s**e**Rfi*U *n*", packet),
                        packet.getSessionId(), StringDecoder.decode("code = ") + getHttpStatus());
                // The note picks one of two strings depending on whether body was null, so the log
                // tells a missing body apart from a zero flag.
                Logger.log(packet.getCommand(), packet.getSessionId(), StringDecoder.decode("u== pkcn a").concat(body == null ? StringDecoder.decode("null") : StringDecoder.decode("etpym")));
                Logger.logEnd(StringDecoder.decode("**arpd***tns***df ** ee**ee**ps**b *m**R*e*M*o*noU*Ie**n**"));
            }
        }
        return null;
    }
}
