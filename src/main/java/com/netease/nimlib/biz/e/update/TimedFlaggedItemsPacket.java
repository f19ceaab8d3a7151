package com.netease.nimlib.biz.e.update;

import app.call.ui.CallMediaHelper;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.property.LoginPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * The body holds a count, that many items, a long and then one byte. The reads must stay in this
 * order.
 */
@HandlerAnnotation(service = 7, commands = "15")
public class TimedFlaggedItemsPacket extends BaseResponse {

    private List<LoginPacket> items;
    private long timestamp;
    private byte flag;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        int i = 0;
        int count = body.readInt();
        items = new ArrayList<>();
        // With a count of zero or less, no items are read, but the long and the byte still are.
        while (i < count) {
            i = CallMediaHelper.appendEncodedPacket(body, items, i, 1);
        }
        timestamp = body.readLong();
        flag = body.readByte();
        return null;
    }

    public List<LoginPacket> getItems() {
        return items;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public byte getFlag() {
        return flag;
    }
}
