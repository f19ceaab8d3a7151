/*
 * Base for response handlers. A handler holds the received Packet header and a code, and a
 * subclass's process reads the PacketBody into its own fields. The status accessors read the
 * header and fall back to defaults when no packet has been set, so setPacket should come before
 * process or any status check. Frame pairs a header with a body and a status, and checks that the
 * header's fields are within bounds.
 */
package com.netease.nimlib.biz.response;

import app.livecall.DebugFieldFormatter.TextBuilders;

import StringDecoder.StringDecoder;

import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.pack.PacketBody;

public abstract class BaseResponse {

    /**
     * May be null; each header accessor below checks it and returns a default instead of throwing,
     * though getPacket hands it back as it is.
     */
    protected Packet packet;

    protected int code;

    /**
     * Starts at 0 and changes only through setRetryCount; this class does not read it itself.
     */
    private int retryCount;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess(){
        return  isFailed() || isHttpOk();
    }

    public boolean isHttpOk(){
        // Only a response code of exactly 200 counts as OK here; a missing packet is never OK.
        return packet != null && packet.getResponseCode() == 200;
    }

    public boolean isFailed() {
        return false;
    }

    public boolean isPacketOk(){
        // A flag of 0 counts as OK, so any nonzero flag, or a missing packet, fails this check.
        return packet != null && packet.getFlag() == 0;
    }

    public short getPacketCode(){
        if (packet != null) {
            return packet.getFlag();
        }
        // Returns 0 when no packet is set, the same value as a zero flag, so this method alone
        // cannot tell the two apart.
        return 0;
    }

    public byte getPacketType(){
        if (packet != null) {
            return packet.getCommandId();
        }
        return 0;
    }

    public Packet getPacket() {
        return packet;
    }

    public short getHttpStatus(){
        if (packet != null) {
            return packet.getResponseCode();
        }
        // With no packet this reports 500 rather than 0, so a missing header reads as an error
        // status instead of an unset one.
        return 500;
    }
    /** The packet's response code, as getHttpStatus (the name the chat-room and FCS handlers read it under). */
    public short getResCode() {
        return getHttpStatus();
    }

    public void setPacket(Packet packet) {
        this.packet = packet;
    }

    public abstract PacketBody process(PacketBody body) throws Exception;

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public static final class Frame {

        public Packet packet;

        public PacketBody body;

        public int status;

        /**
         * Returns null for a null packet. Otherwise the status is set on the result of
         * packet.duplicate(), not on the packet passed in. The frame's own status field and body
         * are left at their defaults, 0 and null.
         */
        public static Frame wrap(Packet packet, short status) {
            if (packet != null) {
                Frame frame = new Frame();
                frame.packet = packet.duplicate();
                frame.packet.setResponseCode(status);
                return frame;
            }
            return null;
        }

        @Override
        public String toString() {
            return TextBuilders.appendIntChar(new StringBuilder().append(StringDecoder.decode("Reaed={wrha")).append(packet)
                    .append(StringDecoder.decode(", body=")).append(body)
                    .append(StringDecoder.decode(", cdIa=k")), status, '}');
        }

        // header ids must be in range and the length at most 20 MB
        public boolean isValid() {
            // Example: a length of exactly 20 * 1024 * 1024 = 20971520 passes, while one byte
            // more, a service id of -1 or a negative response code fails.
            return packet != null &&
                    packet.getLength() <= 20 * 1024 * 1024 &&
                    packet.getServiceId() >= 0 && packet.getServiceId() <= 127 &&
                    packet.getCommandId() >= 0 &&
                    packet.getResponseCode() >= 0;
        }
    }
}
