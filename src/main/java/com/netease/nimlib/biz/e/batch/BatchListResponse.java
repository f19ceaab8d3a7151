package com.netease.nimlib.biz.e.batch;

import app.call.ui.CallMediaHelper;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.property.LoginPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a count-prefixed list of items followed by one trailing long. The subclass for command 28
 * reuses this parsing unchanged.
 */
@HandlerAnnotation(service = 4, commands = "27")
public class BatchListResponse extends BaseResponse {

    private List<LoginPacket> items;
    private long timestamp;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        int i = 0;
        int count = body.readInt();
        items = new ArrayList<>();
        // A count of zero or less leaves items empty rather than null. Each helper call must
        // return an index past i, or this loop never ends.
        while (i < count) {
            i = CallMediaHelper.appendEncodedPacket(body, items, i, 1);
        }
        // This long follows the list in the body, so it is read only after every item has been
        // consumed.
        timestamp = body.readLong();

        // 日志
        Packet packet = getPacket();
        // Logging is skipped when no packet is attached. Parsing has already finished by then.
        if (packet != null) {
            Logger.logLine(StringDecoder.decode("****** ******") + getLabel() + StringDecoder.decode(" **e**** **b**ni*****g*"));
            Logger.log(packet.getService(), packet.getCommand(), StringDecoder.decode("code = ") + getHttpStatus());
            Logger.log(packet.getService(), packet.getCommand(), StringDecoder.decode("size = ") + count);
            Logger.logValue(packet.getService(), packet.getCommand(), StringDecoder.decode("p ersitpytolr"), items);
            Logger.log(packet.getService(), packet.getCommand(), StringDecoder.decode("t=  maTige") + timestamp);
            Logger.logLine(StringDecoder.decode("****** ******") + getLabel() + StringDecoder.decode(" ** *n*d************e"));
        }

        return null;
    }

    public List<LoginPacket> getItems() {
        return items;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getLabel() {
        return StringDecoder.decode("MgiMtsyafooNfioRdmy");
    }
}
