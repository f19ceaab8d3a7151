/*
 * Base for outgoing requests. Each subclass supplies a service id, a command id and a packet body,
 * while this class holds per-request flags (ack required, channel id, attachment) and a lazily
 * created header packet. The two ids also form the tag and the toString text.
 */
package com.netease.nimlib.biz.request;

import StringDecoder.StringDecoder;

import com.netease.nimlib.push.packet.PacketHeader;
import com.netease.nimlib.push.packet.pack.Packet;

import java.nio.ByteBuffer;

public abstract class BaseRequest {

    private boolean ackRequired;

    private Object attachment;

    private int channelId;

    private com.netease.nimlib.push.packet.Packet packet;

    /**
     * Pairs a packet header with its serialized byte buffer. Both fields are public and mutable.
     */
    public static class PacketBuffer {
        public PacketHeader packet;

        public ByteBuffer buffer;

        public PacketBuffer(PacketHeader packet, ByteBuffer buffer) {
            this.packet = packet;
            this.buffer = buffer;
        }
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    /**
     * 构建packet
     * @return packet
     */
    public abstract Packet buildPacket();

    public abstract byte getServiceId();

    public abstract byte getCommandId();

    public Object getAttachment() {
        return attachment;
    }

    public int getChannelId() {
        return channelId;
    }

    public boolean isAckRequired() {
        return ackRequired;
    }

    /**
     * Created on the first call from getServiceId and getCommandId, then reused. The ids must
     * therefore stay fixed for the life of the request.
     */
    public com.netease.nimlib.push.packet.Packet getPacket() {
        if (packet == null) {
            packet = new com.netease.nimlib.push.packet.Packet(getServiceId(), getCommandId());
        }
        return packet;
    }

    /**
     * The key the request's trace is reported under (ReportSender.reportConnectionInfo): its
     * service and command ids.
     */
    public String getTag() {
        // For example, service 6 and command 39 give "6_39". The bytes print as signed decimals,
        // so a negative id appears with a minus sign.
        return getServiceId() + "_" + getCommandId();
    }

    public void setAckRequired(boolean ackRequired) {
        this.ackRequired = ackRequired;
    }

    public void setAttachment(Object attachment) {
        this.attachment = attachment;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("R[eeDI u tqSs") + getServiceId() + StringDecoder.decode(" , CID ") + getCommandId() + StringDecoder.decode("]");
    }
}
