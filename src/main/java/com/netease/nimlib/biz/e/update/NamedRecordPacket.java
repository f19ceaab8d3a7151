package com.netease.nimlib.biz.e.update;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.pack.PacketUnpacker;
import com.netease.nimlib.push.packet.property.LoginPacket;

/**
 * Keeps only three fields of the unpacked item. The item itself is logged but not stored.
 */
@HandlerAnnotation(service = 7, commands = "12")
public class NamedRecordPacket extends BaseResponse {

    private String name;
    private String extra;
    private long time;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        // Keys 2 and 11 are read as strings and key 7 as a long. Changing a key changes which
        // field each getter returns.
        LoginPacket packet = PacketUnpacker.unpackItem(body);
        name = packet.getString(2);
        extra = packet.getString(11);
        time = packet.getLong(7);

        // 日志
        Packet msgPacket = getPacket();
        // The local packet is the body item, while msgPacket is the attached packet used for
        // logging.
        if (msgPacket != null) {
            Logger.log(LogHelper.logAndGetByte("**siy****eoi***ef***R **eN**si**p**t*Mg*b*e *ea***c ng*t", msgPacket), msgPacket.getCommand(), StringDecoder.decode("code = ") + getHttpStatus());
            Logger.logValue(msgPacket.getService(), msgPacket.getCommand(), StringDecoder.decode("mgs"), packet);
            Logger.logLine(StringDecoder.decode("**siy*** ei***std**ao***p**ef**N** *R*g*e*t** n**ec*eM"));
        }

        return null;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    public long getTime() {
        return time;
    }
}
