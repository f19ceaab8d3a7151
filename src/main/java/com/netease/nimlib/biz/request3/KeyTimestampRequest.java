/*
 * Builds the service 8, command 11 request, whose body is a text label followed by a long
 * timestamp. Both are set through setters before buildPacket is called, and both are logged
 * between two title lines.
 */
package com.netease.nimlib.biz.request3;

import StringDecoder.StringDecoder;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.packet.pack.PacketWriter;

public class KeyTimestampRequest extends BaseRequest {

    private String label;

    /**
     * Stays 0 when setTimestamp is never called, and that 0 is then written as it is.
     */
    private long timestamp;

    @Override
    public byte getServiceId() {
        return 8;
    }

    @Override
    public byte getCommandId() {
        return 11;
    }

    public String getLabel() {
        return label;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public PacketWriter buildPacket() {
        PacketWriter packet = new PacketWriter();
        // The label goes first and the timestamp second; nothing in this body is optional, so its
        // layout is fixed.
        packet.putText(label);
        packet.putLong(timestamp);
        Logger.logTitle(StringDecoder.decode("**Mst****bqi***rs***e **ee**te**t**R*Gg*b*e *ie***L nm*u"));
        Logger.log(getServiceId(), getCommandId(), StringDecoder.decode("td=i  ") + label);
        Logger.log(getServiceId(), getCommandId(), StringDecoder.decode("t=  matige") + timestamp);
        Logger.logTitle(StringDecoder.decode("**Mst*** re***tRd**eq***t**es**e** *e*m*b*u** n**iL*eG"));
        return packet;
    }
}
