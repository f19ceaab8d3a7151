package com.netease.nimlib.biz.e.update;

import app.call.ui.CallMediaHelper;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.property.LoginPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a count-prefixed list of items. Nothing follows the list in the body.
 */
@HandlerAnnotation(service = 7, commands = "6#2")
public class ItemListPacketN extends BaseResponse {

    private List<LoginPacket> items;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        int i = 0;
        int count = body.readInt();
        items = new ArrayList<>();
        // A count of zero or less leaves items empty rather than null. Each call must advance i.
        while (i < count) {
            i = CallMediaHelper.appendEncodedPacket(body, items, i, 1);
        }

        return null;
    }

    public List<LoginPacket> getItems() {
        return items;
    }
}
