package com.netease.nimlib.biz.e.update;

import app.util.log.LogHelper;

import StringDecoder.StringDecoder;

import util.log.LogUtils;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.pack.PacketUnpacker;
import com.netease.nimlib.push.packet.property.LoginPacket;

/**
 * Reads the whole body as one item and stores it for getItem.
 */
@HandlerAnnotation(service = 7, commands = "33#1")
public class SingleItemPacketQ extends BaseResponse {

    private LoginPacket item;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        item = PacketUnpacker.unpackItem(body);

        // 日志
        Packet packet = getPacket();
        // Logging needs the attached packet. Without it, the item is still parsed and stored.
        if (packet != null) {
            Logger.log(LogHelper.logAndGetByte("**iti***di ** Nn**f **ob**g**s**y*M*y*f**eM*o***g**", packet), packet.getCommand(), StringDecoder.decode("code = ") + getHttpStatus());
            LogUtils.logPacket(packet.getService(), packet.getCommand(), StringDecoder.decode("prptroye"), item, "**it ***yy***f ** o**Mf**g**N**d*e*n**so***M**d*i");
        }

        return null;
    }

    public LoginPacket getItem() {
        return item;
    }
}
