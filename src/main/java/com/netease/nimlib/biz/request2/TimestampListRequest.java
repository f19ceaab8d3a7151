/*
 * Sends a single sequence id, wrapped as a one-element list of longs, in a service 0x06, command
 * 0x1C request.
 */
package com.netease.nimlib.biz.request2;

import app.livecall.TextBuilders;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.pack.PackUtils;
import com.netease.nimlib.push.packet.pack.Packet;

import java.util.ArrayList;

public class TimestampListRequest extends BaseRequest {

    private final int sequenceId;

    public TimestampListRequest(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    @Override
    public Packet buildPacket() {
        // The int is widened to long before boxing because the list holds Long values. For
        // example, sequenceId 5 becomes the list [5L].
        ArrayList<Long> data = new ArrayList<>();
        data.add((long) sequenceId);

        Packet packet = new Packet();
        PackUtils.putList(packet, data);
        return packet;
    }

    @Override
    public String toString() {
        // Hands a builder holding a fixed prefix, the sequence id and a closing brace to
        // TextBuilders.appendClosing.
        return TextBuilders.appendClosing(
            new StringBuilder().append(StringDecoder.decode("Goy2r=reilxcmituoMRtieooSexPPqtc{teeilysS")),
            sequenceId, '}');
    }

    @Override
    public byte getServiceId() {
        return 0x06;
    }

    @Override
    public byte getCommandId() {
        return 0x1C;
    }

}
